/*
 * Builds the primary action and an optional skip action for a meal task card, then stores them in
 * the card's details. The primary action logs a meal at the chosen date. If that date is in the
 * future, it asks for confirmation first. After logging, it may offer a water dialog. The skip
 * action moves the course's meal alarm forward from the task date and clears the pending screen.
 * The actions read dateState and commentState when tapped, not when run builds them.
 */
package app.screens

import androidx.compose.runtime.MutableState
import app.dialog.DialogData
import com.google.firebase.Timestamp
import com.yandex.mobile.ads.impl.ry1
import java.util.Date
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.Action
import ru.mellerex.fat.burner.domain.entities.Course
import ru.mellerex.fat.burner.domain.entities.MealParams

class MealDetailsJob(
    private val taskCard: LessonScreen,
    private val dateState: MutableState<Date>,
    private val commentState: MutableState<String>,
) {
    /**
     * The primary label is coach_task_add for a task without a date and coach_task_done otherwise.
     */
    fun run() {
        val card = taskCard
        val scheduler = card.presenter.dialogHost
        val calendar = scheduler.calendar
        // Sets the shared scheduler calendar to the date held at build time; later edits to
        // dateState are not copied here.
        calendar.time = dateState.value
        // Anonymous function for the "Meal" action
        val mealAction: () -> Course? = {
            val date =
                scheduler.processAction(
                    Action(
                        type = "tracker_meal",
                        typeGroup = "meal",
                        timestamp = Timestamp(dateState.value),
                        params = MealParams().apply { comment = commentState.value },
                    ),
                )?.takeIf { ry1.g(card.presenter)?.let { it.mealOn && it.mentorConfirm } == true }
            val mb = MealNotificationAction(date, card)
            val course = ry1.g(card.presenter)?.takeIf { it.mealAskWater && it.waterOn }
            if (course == null) {
                // mb gets the processed result only when the course has both mealOn and
                // mentorConfirm set; otherwise it gets null. It runs at once when there is no
                // course, or when mealAskWater or waterOn is off.
                mb.invoke()
            } else {
                val context = card.presenter.context
                // The dialog offers three choices. Adding water queues a water screen. Cancelling
                // runs mb. The disable option wraps mb in WaterDialogAction.
                card.presenter.navigator.setDialog(
                    DialogData(
                        title = context.getString(R.string.coach_dialog_add_water_title),
                        message = context.getString(R.string.coach_dialog_add_water_text),
                        doneLabel = context.getString(R.string.coach_dialog_add_water_done),
                        doneAction = AddWaterAction(card),
                        cancelAction = mb,
                        extLabel = context.getString(R.string.disable_this_label),
                        extAction = WaterDialogAction(mb, card),
                    ),
                )
            }
            course
        }
        // Build the details with the add/done action
        var newDetails = card.details.copy(
            primaryAction =
                card.task.let { task ->
                    (
                        if (task.date == null) R.string.coach_task_add
                        else R.string.coach_task_done
                    ) to {
                        // The check is strictly after now: a date of tomorrow 08:00 seen today at
                        // 20:00 needs confirmation, while a date equal to or earlier than now logs
                        // at once.
                        if (dateState.value.after(Date())) {
                            val context = card.presenter.context
                            card.presenter.navigator.setDialog(
                                DialogData(
                                    title = context.getString(R.string.coach_dialog_future_title),
                                    message = context.getString(R.string.coach_dialog_future_text),
                                    doneLabel = context.getString(R.string.coach_dialog_future_action),
                                    doneAction = FutureMealConfirmAction(mealAction),
                                    cancelLabel = context.getString(R.string.cancel_label),
                                ),
                            )
                        } else {
                            // The Course returned by mealAction is not used by this caller.
                            mealAction()
                        }
                    }
                },
        )
        // Offer "skip" only when the count is zero and the task is not at position 0
        card.task.takeIf { it.count == 0 && it.position != 0 }?.let {
            newDetails = newDetails.copy(
                secondaryAction =
                    R.string.coach_task_skip to {
                        // Without a task date nothing is saved. mealAlarm is the task date plus
                        // mealInterval seconds, so an interval of 3600 lands one hour later.
                        card.task.date?.let { date ->
                            ry1.g(scheduler.presenter)?.let { course ->
                                scheduler.saveCourse(
                                    course.copy(
                                        mealAlarm = Timestamp(Date(date.time + course.mealInterval * 1000L)),
                                    ),
                                )
                            }
                        }
                        // The pending screen is cleared whether or not an alarm was saved.
                        card.presenter.navigator.setPendingScreen(null)
                    },
            )
        }
        // Details are assigned once, after the optional skip action is added, so the card receives
        // both actions together.
        card.details = newDetails
    }
}
