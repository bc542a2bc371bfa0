package app.screens

private class DismissAndSetTabAction(
    private val holder: LessonScreen,
) : () -> Unit {
    override fun invoke() {
        // Selects tab 3 before clearing the pending screen. Both steps run on every call.
        holder.presenter.dialogHost.setTab(3)
        holder.presenter.navigator.setPendingScreen(null)
    }
}
