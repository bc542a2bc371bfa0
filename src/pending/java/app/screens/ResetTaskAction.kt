package app.screens

class ResetTaskAction(private val sheet: TaskCoachCard) : () -> Unit {

    override fun invoke() {
        // Resets the task first, then hides the sheet by passing null.
        sheet.presenter.appState.resetTask(sheet.task)
        sheet.presenter.navigator.showSheet(null)
    }
}
