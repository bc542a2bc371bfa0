/*
 * Combines presenter-backed accessors (context, points, mass units, number formats) with static
 * helpers for discount math, slider mapping and label collection. The helpers read no instance
 * state. Only addLowercaseEntry mutates its arguments.
 */
package app.billing

import android.content.ContextWrapper
import androidx.compose.foundation.lazy.layout.r_2
import app.coach2.AppPresenter
import com.google.android.exoplayer2.text.cea.a_2
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale
import kotlin.jvm.internal.Ref

class CurrencyFormatter(val presenter: AppPresenter) {
    val context: ContextWrapper
        get() = presenter.context as ContextWrapper

    val points: Int get() = a_2.c(presenter)

    val massUnits2: Int get() = presenter.stateHolder.getProfile().settings.massUnits

    val integerFormat: NumberFormat
        get() = presenter.formatter.integerFormat

    val decimalFormat: NumberFormat
        get() = presenter.formatter.decimalFormat

    companion object {
        @JvmStatic
        fun applyDiscount(decimal: BigDecimal, percent: Int): BigDecimal {
            // Kotlin's BigDecimal division keeps the dividend's scale with HALF_EVEN rounding. For
            // example, 9.99 with 20 gives 999.00 / 80 = 12.49, and a percent of 100 makes the
            // divisor zero so the division throws.
            return decimal * BigDecimal(100.0) / BigDecimal(100 - percent)
        }

        @JvmStatic
        fun removeDiscount(decimal: BigDecimal, percent: Int): BigDecimal {
            // Computes decimal × 100 / (100 − percent), the same result applyDiscount gives for
            // the same arguments.
            return decimal * BigDecimal(100.0) / BigDecimal(100 - percent)
        }

        @JvmStatic
        fun calcSliderValue(value: Int, base: Int, factor: Double): Int {
            // base is clamped to 20..120 in both places. Example: value 70, base 10, factor 0.5
            // gives 20 + r_2.e(25.0).
            return base.coerceAtMost(120).coerceAtLeast(20) +
                r_2.e(factor * (value - base.coerceAtLeast(20).coerceAtMost(120)).toDouble())
        }

        @JvmStatic
        fun calcSliderPosition(factor: Double, valueCm: Int): Int {
            // valueCm is clamped to 80..200 before scaling, so 50 is treated as 80 and 250 as 200.
            return r_2.e(factor * (valueCm).coerceAtLeast(80).coerceAtMost(200).toDouble())
        }

        @JvmStatic
        fun addLowercaseEntry(
            list: ArrayList<String>,
            total: Ref.DoubleRef,
            add: Boolean,
            score: Double,
            label: String,
        ) {
            // When add is false, neither the list nor the total changes.
            if (add) {
                list.add(label.lowercase(Locale.getDefault()))
                total.element += score
            }
        }
    }
}
