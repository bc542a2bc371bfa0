package app.screens

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.measure.dialogs.textButton
import kotlinx.coroutines.CoroutineScope
import ru.mellerex.fat.burner.R

/**
 * The previous and next buttons under the tips pager, as TipsButtonsRow draws them.
 */
@Composable
fun TipButtons(scope: CoroutineScope, pagerState: PagerState, tips: List<Triple<Int?, Int, String>>) {
    textButton(stringResource(R.string.coach_task_details_tips_prev), onClick = LaunchSaveTask(scope, pagerState, tips))
    textButton(stringResource(R.string.coach_task_details_tips_next), onClick = ScopedSaveLauncher(scope, pagerState, tips))
}
