/*
 * Composable row content that always renders a passive-cancel text button and, only when card is
 * false, a second passive-wakeup button; both use the lesson task's color resource and hand the
 * click to action objects built from the screen.
 */
package app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.measure.dialogs.textButton
import ru.mellerex.fat.burner.R

class ButtonsRowContent3(
	private val view: LessonScreen,
	private val card: Boolean
) {
	@Composable
	fun invoke(adapter: RowScope) {
		val text: String = stringResource(id = R.string.coach_passive_cancel)
		textButton(
			text = text,
			textColor = colorResource(id = view.task.colorId),
			onClick = ShowPassiveCancelDialogLambda(view)
		)
		if (!card) {
			val text: String = stringResource(id = R.string.coach_passive_wakeup)
			textButton(
				text = text,
				textColor = colorResource(id = view.task.colorId),
				onClick = PassiveWakeupDialogAction(view)
			)
		}
	}
}
