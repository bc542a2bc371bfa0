/*
 * Stateless validators selected by `kind`. Strings must be non-empty, Longs non-negative, and
 * Doubles within [0, 1]. Every list kind requires at least one element. The double operator
 * returns its input unchanged.
 */
package app.bridge

import validation.ItemValidator
import validation.ListValidator

// Validation predicates for single values and lists; `kind` selects the predicate.
class ValueValidator(val kind: Int) :
    DoubleOperator,
    com.appodeal.ads.segments.h_2,
    com.criteo.publisher.s_2.a_2,
    ItemValidator,
    ListValidator {
    override fun a_7(): Any = com.criteo.publisher.e0.c_2()

    override fun applyAsDouble(d: Double): Double = d

    /**
     * Unlisted kinds fall through to the Double range check. A value of the wrong type throws at
     * the cast.
     */
    override fun isValidValue(value: Any?): Boolean =
        when (kind) {
            3 -> (value as String).isNotEmpty()

            6 -> (value as String).length >= 1

            7 -> (value as Long) >= 0L

            10 -> (value as Long) >= 0L

            11 -> (value as String).length >= 1

            16 -> (value as String).length >= 1

            // Both ends are included, so 0.0 and 1.0 pass, while 1.0001 and NaN fail.
            19 -> (value as Double) in 0.0..1.0

            27 -> (value as Long) >= 0L

            else -> (value as Double) in 0.0..1.0
        }

    /**
     * Every branch applies the same rule, so an empty list is invalid for any kind.
     */
    override fun isValid(list: List<*>): Boolean =
        when (kind) {
            13 -> list.size >= 1

            8 -> list.size >= 1

            12 -> list.size >= 1

            20 -> list.size >= 1

            21 -> list.size >= 1

            else -> list.size >= 1
        }

    /**
     * Returns the negation of helper `d` for the same arguments.
     */
    override fun b(l: com.appodeal.ads.segments.l_2, value: Any?): Boolean =
        !com.google.android.play.core.appupdate.d_2.d(l, value)
}
