/*
 * Rebuilds lesson completion from a list of actions. It clears the done flag on lessons, marks
 * each action's lesson done, and sums the actions' points. The total is published to streak and
 * saved as lastPoints when it changed.
 */
package app.billing

import app.content.LessonCatalog
import ru.mellerex.fat.burner.domain.entities.Action
import ru.mellerex.fat.burner.domain.entities.LessonParams

class ProgressCheckTask(
    val actions: List<Action>,
    val decorator: LessonRewardHandler,
) {
    fun run() {
        val lessons = LessonCatalog.flatLessons
            .filter { it.isDone }

        var points = 0

        // Only lessons that were done are reset; lessons matched by an action are then set again.
        lessons.forEach { it.isDone = false }

        for (action in actions) {
            // Each action's params must be LessonParams and its type non-null, or the cast or !!
            // throws. Example: points 5 and 10 give 15.
            points += (action.params as LessonParams).points

            LessonCatalog.findLesson(action.type!!)?.let {
                it.isDone = true
            }
        }

        decorator.presenter.stateHolder.streak.value = points

        // The profile is written only when the total differs from the stored lastPoints.
        if (decorator.presenter.stateHolder.getProfile().lastPoints != points) {
            decorator.presenter.stateHolder.saveProfile(decorator.presenter.stateHolder.getProfile().copy(lastPoints = points))
        }
    }
}
