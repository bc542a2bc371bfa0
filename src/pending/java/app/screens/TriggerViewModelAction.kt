/*
 * Each call fetches the presenter's view model and calls trigger.
 */
package app.screens

class TriggerViewModelAction(private val view: LessonScreen) :
	() -> Unit {
	override fun invoke() {
		view.presenter.viewModel().trigger()
	}
}
