package app.screens

class ProfileGirthClick(private val presenter: AppPresenter) : () -> Unit {
    override fun invoke() {
        // Logs the screen view first, then opens a new girths entry.
        presenter.trackScreen("screen", "screen_profile_girth")
        presenter.navigator.navigateTo(GirthsEntry())
    }
}
