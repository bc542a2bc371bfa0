/*
 * Holds one lambda, built once with the object through b_2.c with a fixed key. It passes the
 * drop-down arrow drawable and the details_label string to g2_2.a.
 */
package app.measure.dialogs

import app.ui.g2_2

import j0.k_2

import androidx.compose.runtime.internal.ComposableLambda
import q0.b_2

import ru.mellerex.fat.burner.R

import s1.d_2
import s1.f_2

object ComposableCache {
    val dropDownMenuArrowContent: ComposableLambda = b_2.c(-83550773, { composer: k_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.b()) {
            // This branch is taken only when changed masked with 0xb equals 2 and composer.b() is
            // true.
            composer.j()
        } else {
            g2_2.a(
                d_2.a(R.drawable.ic_baseline_arrow_drop_down_24px, composer),
                f_2.b(R.string.details_label, composer), null, 0L, composer, 8, 12
            )
        }
    }, false)
}
