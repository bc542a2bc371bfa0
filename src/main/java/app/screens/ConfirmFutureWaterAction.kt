/*
 * Guards a water-logging action against future dates. When the chosen date lies after the current
 * time, a confirmation dialog is shown whose done button runs onConfirm; otherwise onConfirm runs
 * at once.
 */
package app.screens

import androidx.compose.runtime.MutableState
import app.dialog.DialogData
import java.util.Date
import ru.mellerex.fat.burner.R

internal class ConfirmFutureWaterAction(
	private val card: LessonScreen,
	private val onConfirm: () -> Unit,
	private val date: MutableState<Date>,
) : () -> Unit {
	override fun invoke() {
		// Date() is taken at click time, so a date even one second ahead asks for confirmation,
		// while the current moment or earlier goes straight through.
		if (date.value.after(Date())) {
				card.presenter.navigator.setDialog(
					DialogData(
						title = card.presenter.context.getString(R.string.coach_dialog_future_title),
						message = card.presenter.context.getString(R.string.coach_dialog_future_text),
						doneLabel = card.presenter.context.getString(R.string.coach_dialog_future_action),
						doneAction = onConfirm,
						cancelLabel = card.presenter.context.getString(R.string.cancel_label),
					)
				)
			} else {
				onConfirm()
			}
	}
}
