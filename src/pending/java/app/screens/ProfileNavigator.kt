package app.screens

class ProfileNavigator(private val presenter: AppPresenter) : () -> Unit {
    /**
     * Each call navigates to a newly created ProfileEditor.
     */
    override fun invoke() { presenter.navigator.navigateTo(ProfileEditor()) }
}
