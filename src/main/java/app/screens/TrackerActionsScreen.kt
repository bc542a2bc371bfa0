/*
 * The screen merges the histories of the summary, goals and statistics trackers into one list
 * sorted by timestamp and shows one row per entry in a scrolling column.
 */
package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.coach2.presenterLocal
import app.coach2.rememberPageState
import ru.mellerex.fat.burner.R

/**
 * All loaded entries of the three trackers, newest first.
 */
class TrackerActionsScreen : DescriptionScreenData() {
    @Composable
    override fun title(): String = stringResource(R.string.tracking_actions_list)

    @Composable
    override fun Content() {
        val holder = presenterLocal.current.stateHolder
        // The sort is stable, so entries with equal timestamps keep the summary, goals, statistics
        // order of the concatenation.
        val actions = (holder.getSummary().history + holder.getGoals().history + holder.getStatistics().history)
            .sortedByDescending { it.action.timestamp }
        Surface {
            // The scroll state is remembered per screen object, so each instance keeps its own
            // position.
            Column(Modifier.fillMaxSize().verticalScroll(rememberPageState(this))) {
                actions.forEach { TrackerActionRow(it) }
            }
        }
    }
}
