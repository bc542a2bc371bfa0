/*
 * Builds the body of a sheet that edits a Timeslot held in a MutableState. One column stacks an
 * intro text parsed as HTML, an hours-and-minutes picker, the chosen time formatted for display,
 * and a comment. The picker writes each change straight back into the caller's state. Because the
 * formatted line reads timeslot.value, it recomposes with every new pick.
 */
package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.timeutil.formatCoachTime
import app.timeutil.rememberParsedHtml
import app.widgets.HoursAndMinutesPickerSheet
import app.widgets.MinMaxText
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.Timeslot

/**
 * Returns composable content with a ColumnScope receiver. The two paddings add up: the top is 24 + 16 =
 * 40dp, and the sides and bottom are 24dp.
 */
fun SleepTimeslotSheet(
    timeslot: MutableState<Timeslot>,
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp)
            .padding(top = 16.dp),
    ) {
        Text(
            text = rememberParsedHtml(stringResource(R.string.coach_onboard_screen_sleep_text), null, false),
            style = MaterialTheme.typography.body1,
        )
        Spacer(Modifier.height(32.dp))
        // Receives the current value and a setter, so the caller's MutableState remains the only
        // copy of the selection.
        HoursAndMinutesPickerSheet(
            timeslot.value,
            { timeslot.value = it },
        )
        // The timeslot is turned into seconds with getSeconds, then formatted using the current
        // Android context.
        MinMaxText(formatCoachTime(LocalContext.current, timeslot.value.getSeconds()))
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.coach_onboard_screen_sleep_comment),
            style = MaterialTheme.typography.body2,
        )
        // Together with the 24dp bottom padding, this leaves 104dp of empty space below the last
        // text.
        Spacer(Modifier.height(80.dp))
    }
}
