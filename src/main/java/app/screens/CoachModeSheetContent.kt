/*
 * Draws one card button per entry of pairs in a padded full-width column. Each card's label and
 * description come from two string arrays at the same index, and its color comes from the pair's
 * second value. A click passes that index, the presenter and the int state to SelectIndexAction.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.unit.dp
import app.coach2.AppPresenter
import ru.mellerex.fat.burner.R

@Composable
fun ColumnScope.CoachModeSheetContent(pairs: kotlin.collections.List<kotlin.Pair<Int, Int>>, viewModel: AppPresenter, state: MutableIntState) {
    Column(modifier = Modifier.fillMaxWidth().padding(24.dp)) {
        val labels = stringArrayResource(R.array.coach_onboard_mode_labels)
        val descriptions = stringArrayResource(R.array.coach_onboard_mode_descriptions)
        // Index i reads both string arrays, so each array needs at least as many entries as pairs
        // or the lookup throws; only pair.second is read here.
        pairs.forEachIndexed { i, pair ->
            if (i > 0) Spacer(Modifier.height(24.dp))
            val formattedDescription = app.timeutil.rememberParsedHtml(descriptions[i])
            val actionButtonColor = colorResource(pair.second)
            DrawCardButton(
                labels[i], formattedDescription, containerColor = actionButtonColor,
                onClick = SelectIndexAction(i, viewModel, state)
            )
        }
    }
}
