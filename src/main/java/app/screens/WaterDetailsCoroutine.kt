/*
 * Prepares the water task's detail actions. It sets the dialog host's calendar to the chosen date,
 * then replaces card.details with a primary action that logs water behind the future-date
 * confirmation and, for a dated task, adds a skip action.
 */
package app.screens

import androidx.compose.runtime.MutableState
import java.util.Date
import kotlin.Pair
import kotlinx.coroutines.CoroutineScope
import ru.mellerex.fat.burner.R

internal class WaterDetailsCoroutine(
	private val card: LessonScreen,
	private val date: MutableState<Date>,
	private val comment: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		card.presenter.dialogHost.calendar.time = date.value
    val logWaterAction: () -> Unit = LogWaterAction(card, date, comment)
    val task = card.task
    // A task without a date gets the add label and no secondary action, while a dated task gets
    // the done label plus skip. The LogWaterAction is built once here and runs only when
    // ConfirmFutureWaterAction lets it through.
    card.details = card.details.copy(
        primaryAction = Pair(
            if (task.date == null) R.string.coach_task_add else R.string.coach_task_done,
            ConfirmFutureWaterAction(card, logWaterAction, date),
        ),
        secondaryAction = if (task.date == null) null else {
            Pair(R.string.coach_task_skip, SkipTaskAction(card))
        },
    )
	}
}
