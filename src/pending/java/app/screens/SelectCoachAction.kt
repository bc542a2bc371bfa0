/*
 * Selects the owner's course through the schedule manager, then clears the pending screen.
 */
package app.screens

class SelectCoachAction(private val owner: LessonScreen) : () -> Unit {
    override fun invoke() {
        owner.owner.scheduleManager.selectCoach(owner.course)
        owner.owner.navigator.setPendingScreen(null)
    }
}
