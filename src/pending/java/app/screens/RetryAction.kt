package app.screens

class RetryAction(
    val coachScreen: TaskCoachCard
) : () -> Unit {
    /**
     * Retrying is done by signing out through the presenter's state holder.
     */
    override fun invoke() {
        coachScreen.presenter.stateHolder.signOut()
    }
}
