/*
 * A composable body written against the k_2 composer that draws the label text in the theme's
 * caption style, with 16 dp of start, end and bottom padding.
 */
package app.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import j0.k_2
import androidx.compose.material.Typography

/**
 * The label under a value row, in caption style, inset like the row above it.
 */
internal class ValueRowLabelContent(private val label: String, private val changed: Int) : Function2<k_2, Int, Unit> {
    override fun invoke(composer: k_2, changed: Int) {
        // With changed = 2 or 6, changed and 11 is 2, so drawing is skipped when composer.b() is
        // true; with changed = 1 or 3, the label is always drawn.
        if (changed and 11 == 2 && composer.b()) {
            composer.j()
        } else {
            // The caption style is taken from the Typography object the composer returns.
            val style = (composer.F(g0.h8_2.b) as Typography).caption
            g0.f8_2.b(
                label, Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp), 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65532,
            )
        }
    }
}
