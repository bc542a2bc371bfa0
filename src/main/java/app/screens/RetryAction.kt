/*
 * Retry callback that signs the user out through the screen's presenter.
 */
package app.screens

class RetryAction(
    val coachScreen: LessonScreen
) : () -> Unit {
    override fun invoke() {
        coachScreen.presenter.signOutUser()
    }
}
