/*
 * Derives a font size from a millisecond time held in state, reading the state on each call.
 */
package app.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import kotlin.time.Duration.Companion.hours

private class TimeMillisCutoff(private val timeMillisState: MutableState<Long>) : () -> TextUnit {

    override fun invoke(): TextUnit {
        // Larger text while the time stays under ten hours
        val fontSize = if (timeMillisState.value < 10.hours.inWholeMilliseconds) 36 else 24
        // For example, 35,999,999 ms gives 36.sp and 36,000,000 ms gives 24.sp.
        return fontSize.sp
    }
}
