// Stands in for kotlin.math.MathKt, which R8 moved here: e = roundToInt(Double), f = roundToInt(Float).
package androidx.compose.foundation.lazy.layout

import kotlin.math.roundToInt

object r_2 {
    fun e(value: Double): Int = value.roundToInt()

    fun f(value: Float): Int = value.roundToInt()
}
