/*
 * Renders two labeled text buttons, previous then next, for a task's tips. Both buttons receive
 * the same coroutine scope, pager state and tips list, which are wrapped in LaunchSaveTask and
 * ScopedSaveLauncher respectively as their click handlers.
 */
package app.screens

import app.ui.TextButtons
import kotlinx.coroutines.CoroutineScope
import ru.mellerex.fat.burner.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.pager.PagerState

class TipsButtonsRow(
    private val scope: CoroutineScope,
    navigator: PagerState,
    private val tips: List<Triple<Int?, Int, String>>
) : (RowScope, j0.k_2, Int) -> Unit {

    private val navigator: PagerState = navigator

    override fun invoke(receiver: RowScope, composer: j0.k_2, changed1: Int) {
        // changed1 equal to 16 under mask 0x51, with b() true, calls j() and emits no buttons;
        // otherwise both are emitted, always in prev-then-next order.
        if ((changed1 and 0x51) == 16 && composer.b()) {
            composer.j()
        } else {
            TextButtons.labeled(
                s1.f_2.b(R.string.coach_task_details_tips_prev, composer),
                null, false, 0L, null,
                LaunchSaveTask(scope, navigator, tips),
                composer, 0, 30
            )
            TextButtons.labeled(
                s1.f_2.b(R.string.coach_task_details_tips_next, composer),
                null, false, 0L, null,
                ScopedSaveLauncher(scope, navigator, tips),
                composer, 0, 30
            )
        }
    }
}
