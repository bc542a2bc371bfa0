/*
 * Opens a new UserProfileSection through the lesson screen's navigator.
 */
package app.screens

private class ShowDialogAction2(
    private val holder: LessonScreen,
) : () -> Unit {
    override fun invoke() {
        holder.presenter.navigator.navigateTo(UserProfileSection())
    }
}
