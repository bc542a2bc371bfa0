/*
 * Records a water tracker entry for the chosen date and comment through the dialog host, may then
 * show a success dialog, and always clears the pending screen. The success dialog appears only
 * when processAction returns a non-null result and ry1.g(presenter) returns a value whose waterOn
 * and mentorConfirm are both true. That result is formatted into the message with the dialog
 * host's dateFormat, and the dialog's extra button runs MentorConfirmDialog.
 */
package app.screens

import androidx.compose.runtime.MutableState
import app.dialog.DialogData
import com.google.firebase.Timestamp
import com.yandex.mobile.ads.impl.ry1
import java.util.Date
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.Action
import ru.mellerex.fat.burner.domain.entities.WaterParams

internal class LogWaterAction(
	private val card: LessonScreen,
	private val date: MutableState<Date>,
	private val comment: MutableState<String>,
) : () -> Unit {
	override fun invoke() {
		// The type and typeGroup strings tag this as a water action; the timestamp comes from the
		// date state as read at click time.
		card.presenter.dialogHost.processAction(
						Action(
							type = "tracker_water",
							typeGroup = "water",
							timestamp = Timestamp(date.value),
							params = WaterParams().apply {
								// Qualified with this@LogWaterAction because inside apply the bare
								// name comment refers to the WaterParams property.
								this.comment = this@LogWaterAction.comment.value
							},
						)
					)?.takeIf { ry1.g(card.presenter).let { course -> course != null && course.waterOn && course.mentorConfirm } }?.also { date ->
						card.presenter.navigator.setDialog(
							DialogData(
								title = card.presenter.context.resources.getStringArray(R.array.notification_success_titles).random(),
								message = card.presenter.context.getString(R.string.notification_task_water_confirm_text, card.presenter.dialogHost.dateFormat.format(date)),
								cancelLabel = card.presenter.context.getString(R.string.close_label),
								extLabel = card.presenter.context.getString(R.string.disable_this_label),
								extAction = MentorConfirmDialog(card),
							)
						)
					}
					// Runs whether or not the success dialog was shown, so the pending screen is
					// dismissed in both cases.
					card.presenter.navigator.setPendingScreen(null)
	}
}
