/*
 * Draws the drawable iconRes through d_2.a and g2_2.a, then writes 5 to state.b.
 */
package app.measure.dialogs

import app.ui.g2_2

import j0.k_2

import kotlin.jvm.internal.c0_2

import s1.d_2

class IconTextBlock(val iconRes: Int?, position: Int, val state: c0_2) :
    Function2<k_2, Int, Unit> {

    override fun invoke(composer: k_2, changed: Int) {
        if ((changed and 0xb) == 2 && composer.b()) {
            composer.j()
        } else {
            // iconRes must be non-null here, or the !! throws a NullPointerException.
            g2_2.a(d_2.a(iconRes!!, composer), null, null, 0L, composer, 56, 12)
            state.b = 5
        }
    }

}
