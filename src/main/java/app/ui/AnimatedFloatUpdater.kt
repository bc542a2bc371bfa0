/*
 * Serves as a no-argument callback that writes targetFunction(input) into state, skipping small
 * changes and any state already outside valueRange.
 */
package app.ui

import androidx.compose.runtime.MutableState
import kotlin.ranges.ClosedFloatingPointRange

class AnimatedFloatUpdater(val timeRange: ClosedFloatingPointRange<Float>, val targetFunction: (Float) -> Float, val input: Float,
    val state: MutableState<Float>, val valueRange: ClosedFloatingPointRange<Float>) : () -> Unit {
    override fun invoke() {
        // Only update when the target moved by more than a thousandth of the range
        val f = (timeRange.endInclusive - timeRange.start) / 1000
        val floatValue = targetFunction(input)
        if (kotlin.math.abs(floatValue - state.value) > f) {
            val value = state.value
            // Tests the current state value, not the new one.
            if (valueRange.contains(value)) {
                state.value = floatValue
            }
        }
    }
}
