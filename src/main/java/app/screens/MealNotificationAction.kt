/*
 * Shows a meal-notification confirmation dialog when a date is given, then clears the navigator's
 * pending screen whether or not a dialog was shown.
 */
package app.screens

import app.dialog.DialogData
import java.util.Date
import ru.mellerex.fat.burner.R

internal class MealNotificationAction(
    private val date: Date?,
    private val holder: LessonScreen,
) : () -> Unit {
    override fun invoke() {
        // With a null date no dialog appears, but the pending screen is still cleared below.
        date?.let {
            // The title is a random pick from a string array, so it can differ per call; the
            // message holds the date's time in the presenter's time format.
            holder.presenter.navigator.setDialog(
                DialogData(
                    title = holder.presenter.context.resources.getStringArray(R.array.notification_success_titles)
                        .random(),
                    message = holder.presenter.context.getString(
                        R.string.notification_task_meal_confirm_text,
                        holder.presenter.formatter.timeFormat.format(it)
                    ),
                    cancelLabel = holder.presenter.context.getString(R.string.close_label),
                    extLabel = holder.presenter.context.getString(R.string.disable_this_label),
                    extAction = ShowMentorDialogAction(holder),
                )
            )
        }
        // Runs after the dialog is set, on every call.
        holder.presenter.navigator.setPendingScreen(null)
    }
}
