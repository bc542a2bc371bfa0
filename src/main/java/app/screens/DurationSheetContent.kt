/*
 * Returns the content lambda of a sheet column instead of drawing directly, so the caller decides
 * where it is placed. The mode state chooses between two button lists: the duration labels plus a
 * date button, or one coloured button per entry of levels. Each list button writes its index into
 * the duration or level state through SelectIndexAction. The date button goes through
 * DatePickerConfirmAction with the untilDate state and today.
 */
package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.coach2.AppPresenter
import ru.mellerex.fat.burner.R
import java.util.Date

/**
 * Second onboarding sheet. From the start (mode 0) it offers 1, 3 or 8 weeks, or up to a picked
 * date (duration 3). Otherwise it offers the advanced levels, whose courses last 56, 21 and 7 days.
 * A choice is stored and the next step opens.
 */
fun DurationSheetContent(
    mode: MutableIntState,
    duration: MutableIntState,
    level: MutableIntState,
    untilDate: MutableState<Date?>,
    today: Date,
    levels: List<Pair<Int, Int>>,
    presenter: AppPresenter,
): @Composable ColumnScope.() -> Unit = {
    Column(Modifier.fillMaxWidth().padding(24.dp).padding(top = 16.dp)) {
        if (mode.intValue == 0) {
            // The stored value is the array index, so the order of the resource array sets what is
            // saved; for example, the first label stores 0.
            stringArrayResource(R.array.coach_onboard_duration_values).forEachIndexed { index, label ->
                DrawLabeledButton(label, onClick = SelectIndexAction(index, presenter, duration))
                Spacer(Modifier.height(16.dp))
            }
            // Read once so that the null check and the formatting use the same value; a null date
            // shows the empty custom label.
            val date = untilDate.value
            DrawLabeledButton(
                if (date == null) stringResource(R.string.coach_onboard_duration_custom_empty)
                else presenter.formatter.dateFormat.format(date),
                onClick = DatePickerConfirmAction(j0.u1_2(duration), untilDate, today, presenter),
            )
        } else {
            // Reversed so that days[index] lines up with levels[index]; if levels is longer than
            // this array, the lookup throws.
            val days = stringArrayResource(R.array.coach_onboard_days_values).reversed()
            levels.forEachIndexed { index, pair ->
                if (index > 0) Spacer(Modifier.height(16.dp))
                DrawLabeledButton(
                    days[index],
                    containerColor = colorResource(pair.second),
                    onClick = SelectIndexAction(index, presenter, level),
                )
            }
        }
    }
}
