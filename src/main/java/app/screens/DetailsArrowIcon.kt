/*
 * Composable lambda drawing the forward-arrow drawable with the details label string as its
 * description, tinted with the onPrimary color of the Colors value read through the composer.
 */
package app.screens

import androidx.compose.ui.Modifier
import j0.k_2
import ru.mellerex.fat.burner.R
import androidx.compose.material.Colors

internal class DetailsArrowIcon : Function2<k_2, Int, Unit> {
    override fun invoke(composer: k_2, changed: Int) {
        // Changed 2 masks to 2 and may skip drawing; changed 3 masks to 3 and always draws.
        if (changed and 11 == 2 && composer.b()) {
            composer.j()
        } else {
            val painter = s1.d_2.a(R.drawable.ic_baseline_arrow_forward_24px, composer)
            val description = s1.f_2.b(R.string.details_label, composer)
            // A value that is not a Colors instance makes this cast throw ClassCastException.
            val tint = (composer.F(g0.a0_2.a_6) as Colors).onPrimary
            g0.g2_2.a(painter, description, Modifier, tint, composer, 8, 0)
        }
    }
}
