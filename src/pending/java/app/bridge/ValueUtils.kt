/*
 * Groups small stateless helpers: a non-empty string check, a b_2 callback that needs no target,
 * and static functions that map small integer codes to values or names, combine hash parts and
 * join strings. The name lookups return the text "null" for unknown codes, while keyCodeFor throws
 * instead.
 */
package app.bridge

import androidx.fragment.app.Fragment
import app.filters.ValuePredicate
import com.explorestack.protobuf.Internal

class ValueUtils : ValuePredicate, ru.lorvimex.tds.sdk.c.b_2.a_2 {
    override fun a(b: ru.lorvimex.tds.sdk.c.b_2) {
        // Unlike the other adapters this one holds no target, so only b reaches a_2.d.
        ru.lorvimex.tds.sdk.c.a_2.d(b)
    }

    override fun isValid(t: Any?): Boolean {
        // Any string of length one or more passes, whitespace included, so " " is valid and "" is
        // not. A null or non-string argument throws at the cast.
        return (t as String).length >= 1
    }

    companion object {
        /** Gravity flags for a position constant from 1 to 7. */
        @JvmStatic
        fun keyCodeFor(index: Int): Int =
            when (index) {
                // Codes outside 1..7 throw NullPointerException rather than returning a default.
                1 -> 0x0033
                2 -> 0x0031
                3 -> 0x0035
                4 -> 0x0011
                5 -> 0x0053
                6 -> 0x0051
                7 -> 0x0055
                else -> throw NullPointerException()
            }

        /**
         * Int arithmetic wraps on overflow. With h=0 and mul=31 the result is 31 times the
         * double's hash.
         */
        @JvmStatic
        fun hashDouble(d: Double, h: Int, mul: Int): Int =
            (d.hashCode() + h) * mul

        /**
         * For (1, 2, 3, 4, 5) this gives ((1+2)·3+4)·5 = 65.
         */
        @JvmStatic
        fun hashInts(a: Int, b: Int, c: Int, d: Int, e: Int): Int =
            ((a + b) * c + d) * e

        /**
         * Same shape as hashInts, starting from Internal.hashLong of l plus h.
         */
        @JvmStatic
        fun hashLong(l: Long, h: Int, m1: Int, t1: Int, t2: Int): Int =
            ((Internal.hashLong(l) + h) * m1 + t1) * t2

        /**
         * An unknown constant returns the four-letter text "null", not a null reference.
         */
        @JvmStatic
        fun alignmentName(constant: Int): String = when (constant) {
            1 -> "TopLeft"
            2 -> "TopCenter"
            3 -> "TopRight"
            4 -> "Center"
            5 -> "BottomLeft"
            6 -> "BottomCenter"
            7 -> "BottomRight"
            else -> "null"
        }

        /**
         * Codes 1 to 4 map to result names, and any other code also gives the text "null".
         */
        @JvmStatic
        fun resultName(mark: Int): String = when (mark) {
            1 -> "OK"
            2 -> "TRANSIENT_ERROR"
            3 -> "FATAL_ERROR"
            4 -> "INVALID_PAYLOAD"
            else -> "null"
        }

        /**
         * Returns the builder rather than a String, so callers can keep appending.
         */
        @JvmStatic
        fun buildString(s0: String, s1: String, s2: String, s3: String, s4: String): StringBuilder {
            return StringBuilder(s0).append(s1).append(s2).append(s3).append(s4)
        }

        @JvmStatic
        fun concat3(a: String, b: String, c: String): String = a + b + c

        @JvmStatic
        fun boundsName(index: Int): String = when (index) {
            1 -> "INFLEXIBLE"
            2 -> "FLEXIBLE_UPPER_BOUND"
            3 -> "FLEXIBLE_LOWER_BOUND"
            else -> "null"
        }

        /**
         * Throws only when tr is exactly 0, and a null message becomes the text "null" in the
         * exception.
         */
        @JvmStatic
        fun checkNotNull(tr: Int, message: String?) {
            if (tr == 0) {
                throw NullPointerException(message.toString())
            }
        }

        /**
         * owner is appended through its own toString().
         */
        @JvmStatic
        fun concat(prefix: String, owner: Fragment, suffix: String): String {
            return StringBuilder(prefix).append(owner).append(suffix).toString()
        }
    }
}
