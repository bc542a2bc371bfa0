/*
 * Emits one layout node, sized 48 when compact is true and 56 otherwise, then passes contentColor
 * (an ImageVector) and iconModifier to g2_2.a. The node is set up in a fixed order: the measure
 * policy and local map through t3_2.b, then the composite key hash, then skippableUpdate. When
 * animated is true, the State from p0_2.a is wrapped in an AlphaLayerBlock that is kept across
 * runs through composer.A and composer.v, so the icon's alpha follows that State.
 */
package app.measure.dialogs

import androidx.datastore.preferences.protobuf.r0_2

import androidx.compose.ui.graphics.vector.ImageVector

import app.ui.g2_2

import j0.k_2
import j0.t3_2
import androidx.compose.runtime.SkippableUpdater

import s.p0_2

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Applier

class ContentLayoutBlock(
    val compact: Boolean,
    val animated: Boolean,
    val contentColor: ImageVector?,
) : Function2<k_2, Int, Unit> {
    override fun invoke(composer: k_2, changed: Int) {
        // changed and 0xb keeps bits 0, 1 and 3, so changed = 2 or 6 can take this branch while 3
        // or 10 cannot.
        if ((changed and 0xb) == 2 && composer.b()) {
            composer.j()
        } else {
            var iconModifier: Modifier = Modifier
            // boxModifier is derived before iconModifier is reassigned, so the alpha layer never
            // reaches the box.
            val boxModifier = androidx.compose.foundation.layout.f_2.l(iconModifier, if (compact) 48 else 56)
            val measurePolicy = r0_2.e(composer, 733328855, u0.a_2.a_3.e, false, composer, -1323940314)
            val compositeKeyHash = j0.i_2.a(composer)
            val localMap = composer.d()
            val nodeFactory = o1.e_2.a_2.b_5
            val skippableUpdate = m1.s_2.a(boxModifier)
            // Calls j0.i_2.b() and then throws NullPointerException whenever composer.s() is not an
            // Applier.
            if (composer.s() !is Applier<*>) {
                j0.i_2.b()
                throw NullPointerException()
            }
            composer.i()
            // composer.q() chooses E(nodeFactory) over e(); when q() is true, the hash below is
            // written even if composer.A() already equals compositeKeyHash.
            if (composer.q()) {
                composer.E(nodeFactory)
            } else {
                composer.e()
            }
            t3_2.b(composer, measurePolicy, o1.e_2.a_2.e)
            t3_2.b(composer, localMap, o1.e_2.a_2.d_4)
            val setCompositeKeyHash = o1.e_2.a_2.f
            if (composer.q() || composer.A() != compositeKeyHash) {
                androidx.activity.b_2.g(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            skippableUpdate.invoke(SkippableUpdater(composer), composer, 0)
            composer.z(2058660585)
            composer.z(-1026752200)
            // When animated is false, animatedSymbol stays null and iconModifier remains the plain
            // Modifier.
            val animatedSymbol = if (animated) {
                p0_2.a(
                    p0_2.c("animation_fab_symbol_transition", composer, 0), 15.0f,
                    s.k_2.a(s.k_2.d(200, 1200,
                        s.c0_2.c), 2, 4), "animation_fab_symbol", composer, 29112, 0
                )
            } else null
            composer.I()
            composer.z(-1026751392)
            if (animatedSymbol != null) {
                composer.z(1157296644)
                val symbolChanged = composer.l(animatedSymbol)
                var layerBlock = composer.A()
                // Reuse the remembered layer block unless the animated value changed
                if (symbolChanged || layerBlock == k_2.a_2.a) {
                    // Besides a change reported by composer.l, this also runs when composer.A()
                    // returns k_2.a_2.a; the new block is stored with composer.v.
                    layerBlock = AlphaLayerBlock(animatedSymbol)
                    composer.v(layerBlock)
                }
                composer.I()
                @Suppress("UNCHECKED_CAST")
                iconModifier = androidx.compose.ui.graphics.a_2.a(iconModifier, layerBlock as Function1<GraphicsLayerScope, Unit>)
            }
            composer.I()
            g2_2.a(contentColor, null, iconModifier, 0L, composer, 56, 8)
            c3.d_2.e(composer)
        }
    }
}
