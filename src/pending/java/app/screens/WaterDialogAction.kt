package app.screens

import app.dialog.DialogData
import ru.mellerex.fat.burner.R

internal class WaterDialogAction(
    private val onConfirm: () -> Unit,
    private val coach: CoachView,
) : () -> Unit {
    override fun invoke() {
        // onConfirm runs before the dialog is built, so its effect stays even if the user then
        // cancels.
        onConfirm()
        val navigator = coach.presenter.navigator
        // Strings are resolved at click time from the presenter's context, following the current
        // locale.
        val context = coach.presenter.context
        val itemResult = DialogData(
            context.getString(R.string.coach_course_params_meal_ask_water_on),
            context.getString(R.string.coach_dialog_no_water_text),
            context.getString(R.string.disable_label),
            ShowMealsCourseDialog(coach),
            null,
            context.getString(R.string.cancel_label),
        )
        navigator.setDialog(itemResult)
    }
}
