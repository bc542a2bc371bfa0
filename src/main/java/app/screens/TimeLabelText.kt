/*
 * Shows a centered, HTML-parsed label whose format argument is a time phrase chosen from a seconds
 * state. A null value uses coach_time_long, values under 300 use coach_time_less_minute_5, and
 * larger ones are formatted by formatCoachTime.
 */
package app.screens

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.coach2.AppPresenter
import app.timeutil.formatCoachTime
import app.timeutil.rememberParsedHtml
import ru.mellerex.fat.burner.R

internal class TimeLabelText(
    private val labelRes: Int,
    private val secondsState: MutableState<Long?>,
    private val host: AppPresenter,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading secondsState.value here makes the label recompose when the seconds change.
        Text(
            rememberParsedHtml(
                html = secondsState.value?.let {
                    stringResource(
                        labelRes,
                        if (it < 300) {
                            // For example 120 lands here, while exactly 300 goes to
                            // formatCoachTime.
                            stringResource(R.string.coach_time_less_minute_5)
                        } else {
                            formatCoachTime(host.context, it)
                        }
                    )
                } ?: stringResource(
                    labelRes,
                    stringResource(R.string.coach_time_long)
                ),
            ),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1,
        )
    }
}
