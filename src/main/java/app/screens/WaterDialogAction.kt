/*
 * Callback that first runs onConfirm, then shows a dialog built from the coach presenter's
 * localized strings whose done action is a ShowMealsCourseDialog for the same coach.
 */
package app.screens

import app.dialog.DialogData
import ru.mellerex.fat.burner.R

internal class WaterDialogAction(
    private val onConfirm: () -> Unit,
    private val coach: LessonScreen,
) : () -> Unit {
    override fun invoke() {
        // onConfirm runs before the dialog is built, so its effects happen whatever the user later
        // picks in the dialog.
        onConfirm()
        val navigator = coach.presenter.navigator
        val context = coach.presenter.context
        val itemResult = DialogData(
            title = context.getString(R.string.coach_course_params_meal_ask_water_on),
            message = context.getString(R.string.coach_dialog_no_water_text),
            doneLabel = context.getString(R.string.disable_label),
            doneAction = ShowMealsCourseDialog(coach),
            cancelLabel = context.getString(R.string.cancel_label),
        )
        navigator.setDialog(itemResult)
    }
}
