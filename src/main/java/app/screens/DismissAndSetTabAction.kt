package app.screens

internal class DismissAndSetTabAction(
    private val holder: LessonScreen,
) : () -> Unit {
    override fun invoke() {
        // Moves the course to level 3 before clearing the pending screen. Both steps run on every call.
        holder.presenter.dialogHost.setLevel(3)
        holder.presenter.navigator.setPendingScreen(null)
    }
}
