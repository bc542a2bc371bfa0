/*
 * Click handler that navigates back through the lesson screen presenter's navigator.
 */
package app.screens

class DismissAction(
    val coachState: LessonScreen,
) : Function0<Unit> {
    override fun invoke() {
        coachState.presenter.navigator.goBack()
        return
    }
}
