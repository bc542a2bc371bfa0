/*
 * Packages the editor's visibility, text and date states with an action and presenter as a
 * no-argument callback; invoking it hands all five to ActionEditorContent.saveComment unchanged.
 */
package app.screens

import androidx.compose.runtime.MutableState
import app.coach2.AppPresenter
import java.util.Date
import ru.mellerex.fat.burner.domain.entities.Action

class ActionClickAction(
	private val visibleState: MutableState<Boolean>,
	private val textState: MutableState<String?>,
	private val dateState: MutableState<Date>,
	private val action: Action,
	private val viewModel: AppPresenter
) : () -> Unit {
	override fun invoke() {
		ActionEditorContent.saveComment(
			visibleState,
			textState,
			dateState,
			action,
			viewModel
		)
	}
}
