/*
 * Builds a time label from the current weightState and ignores the passed number, using
 * minutesToSeconds and formatCoachTime.
 */
package app.measure.dialogs

import android.content.Context
import androidx.compose.runtime.MutableState
import app.coach.minutesToSeconds
import app.timeutil.formatCoachTime

internal class WeightLabelFormatter(private val context: Context, private val unit: Int, private val weightState: MutableState<Float>) : (Number) -> String {
    /**
     * toInt truncates the value, so a state of 12.9 becomes 12 before conversion.
     */
    override fun invoke(value: Number) = formatCoachTime(context, weightState.value.toInt().minutesToSeconds(unit))
}
