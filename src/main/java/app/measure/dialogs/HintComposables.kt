/*
 * Holds nine lambdas, each built once with the object through b_2.c with its own integer key and
 * false. Five pass a string resource (the date, time, from-time, to-time and comment hints) as the
 * text argument of f8_2.b. The other four sit between them and pass the drop-down arrow drawable
 * and the details_label string to g2_2.a. Every lambda calls composer.j() instead when changed
 * masked with 0xb equals 2 and composer.b() is true.
 */
package app.measure.dialogs

import app.ui.f8_2
import app.ui.g2_2

import j0.k_2

import androidx.compose.runtime.internal.ComposableLambda
import q0.b_2

import ru.mellerex.fat.burner.R

import s1.d_2
import s1.f_2

object HintComposables {

    /**
     * This is the text lambda for calc_date_hint; its other f8_2.b arguments (zeros, nulls, false
     * and a final 131070) are the same in all five text lambdas.
     */
    val dateHintContent : ComposableLambda = b_2.c(2129103793, { composer: k_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.b()) {
            composer.j()
        } else {
            f8_2.b(f_2.b(R.string.calc_date_hint, composer), null, 0L, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        }
    }, false)

    /**
     * This body is the same as ComposableCache.dropDownMenuArrowContent and the three arrow
     * lambdas below; only the b_2.c key differs, so an edit to the arrow must be repeated in all
     * five.
     */
    val detailsArrowLabelFirst : ComposableLambda = b_2.c(-1328878258, { composer: k_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.b()) {
            composer.j()
        } else {
            g2_2.a(
                d_2.a(R.drawable.ic_baseline_arrow_drop_down_24px, composer),
                f_2.b(R.string.details_label, composer), null, 0L, composer, 8, 12
            )
        }
    }, false)

    /**
     * This is the text lambda for calc_time_hint, with the same arguments as dateHintContent.
     */
    val timeHintContent : ComposableLambda = b_2.c(321886952, { composer: k_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.b()) {
            composer.j()
        } else {
            f8_2.b(f_2.b(R.string.calc_time_hint, composer), null, 0L, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        }
    }, false)

    /**
     * This arrow lambda has the same body as detailsArrowLabelFirst, with key 1505823045.
     */
    val detailsArrowLabelSecond : ComposableLambda = b_2.c(1505823045, { composer: k_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.b()) {
            composer.j()
        } else {
            g2_2.a(
                d_2.a(R.drawable.ic_baseline_arrow_drop_down_24px, composer),
                f_2.b(R.string.details_label, composer), null, 0L, composer, 8, 12
            )
        }
    }, false)

    /**
     * This is the text lambda for calc_from_time_hint, with the same arguments as dateHintContent.
     */
    val fromTimeHintContent : ComposableLambda = b_2.c(1713973050, { composer: k_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.b()) {
            composer.j()
        } else {
            f8_2.b(f_2.b(R.string.calc_from_time_hint, composer), null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        }
    }, false)

    /**
     * This arrow lambda has the same body as detailsArrowLabelFirst, with key 2002819159.
     */
    val detailsArrowLabelThird : ComposableLambda = b_2.c(2002819159, { composer: k_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.b()) {
            composer.j()
        } else {
            g2_2.a(
                d_2.a(R.drawable.ic_baseline_arrow_drop_down_24px, composer),
                f_2.b(R.string.details_label, composer), null, 0L, composer, 8, 12
            )
        }
    }, false)

    /**
     * This is the text lambda for calc_to_time_hint, with the same arguments as dateHintContent.
     */
    val toTimeHintContent : ComposableLambda = b_2.c(-1313835791, { composer: k_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.b()) {
            composer.j()
        } else {
            f8_2.b(f_2.b(R.string.calc_to_time_hint, composer), null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        }
    }, false)

    /**
     * This arrow lambda has the same body as detailsArrowLabelFirst, with key 1389368014.
     */
    val detailsArrowLabelFourth : ComposableLambda = b_2.c(1389368014, { composer: k_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.b()) {
            composer.j()
        } else {
            g2_2.a(
                d_2.a(R.drawable.ic_baseline_arrow_drop_down_24px, composer),
                f_2.b(R.string.details_label, composer), null, 0L, composer, 8, 12
            )
        }
    }, false)

    /**
     * This is the text lambda for calc_comment_hint, with the same arguments as dateHintContent.
     */
    val commentHintContent : ComposableLambda = b_2.c(153664440, { composer: k_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.b()) {
            composer.j()
        } else {
            f8_2.b(f_2.b(R.string.calc_comment_hint, composer), null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        }
    }, false)
}
