package app.screens

internal class SaveLoyalSettings(private val state: TaskSheet) : () -> Unit {
    override fun invoke() {
        // Rating is requested only for loyal profiles, and before the task is completed.
        state.let {
            val save: Boolean = it.presenter.profileManager.profile.isLoyal
            val presenter = it.presenter
            if (save) {
                presenter.ratingManager.requestRating()
            }
            presenter.profileManager.completeTask(it.task)
            // The sheet closes whether or not a rating was requested.
            presenter.navigator.showSheet(null)
        }
    }
}
