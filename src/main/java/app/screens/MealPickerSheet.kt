/*
 * Sheet content for picking a meal option: an HTML intro text, one button per entry of the meal
 * label array, then a button for a custom date. All buttons share one color derived from the meal
 * type state. Fixed buttons report their array index through SelectIndexAction, while the custom
 * button hands the shared selection and date states to CustomDateClickAction. The states it reads
 * are Compose state, so changing them redraws the sheet with the new color or date text.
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
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.coach2.AppPresenter
import app.timeutil.rememberParsedHtml
import java.util.Date
import ru.mellerex.fat.burner.R

class MealPickerSheet(
    val mealTypeState: MutableIntState,
    val labelIndexState: MutableIntState,
    val selectedIndexState: MutableIntState,
    val customDateState: MutableState<Date?>,
    val customDate: Date,
    val colorPairs: List<Pair<Int, Int>>,
    val sheetHost: AppPresenter,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(sheetScope: ColumnScope) {
        val spaceSize = 16.dp
        // Top padding stacks to 40dp (24 plus 16), and the other sides get 24dp.
        Column(Modifier.fillMaxWidth().padding(24.dp).padding(top = spaceSize)) {
            // Type 0 uses the fixed meal color; any other type needs labelIndexState to be a valid
            // colorPairs index, or the lookup throws.
            val colorRes = if (mealTypeState.intValue == 0) {
                R.color.typeMeal
            } else {
                colorPairs[labelIndexState.intValue].second
            }
            val color = colorResource(colorRes)
            Text(
                rememberParsedHtml(stringResource(R.string.coach_onboard_screen_meal_text), null, false),
                style = MaterialTheme.typography.body1
            )
            Spacer(Modifier.height(32.dp))

            // Button indexes are positions in the resource array, so reordering that array changes
            // what each index means.
            stringArrayResource(R.array.coach_onboard_meal_labels).toList().forEachIndexed { index, label ->
                DrawLabeledButton(
                    label,
                    containerColor = color,
                    onClick = SelectIndexAction(index, sheetHost, selectedIndexState)
                )
                Spacer(Modifier.height(spaceSize))
            }

            val date = customDateState.value
            // Null means no custom date has been chosen yet, so a placeholder label is shown
            // instead of a formatted date.
            val customText = if (date == null) {
                stringResource(R.string.coach_onboard_meal_custom_empty)
            } else {
                stringResource(R.string.coach_onboard_meal_custom_date, sheetHost.formatter.dateFormat.format(date))
            }
            DrawLabeledButton(
                customText,
                containerColor = color,
                onClick = CustomDateClickAction(selectedIndexState, customDateState, customDate, sheetHost)
            )
        }
    }
}
