/*
 * Hands the given study lesson to the presenter's lesson reward handler to be rewarded.
 */
package app.screens

import app.coach2.AppPresenter
import app.content.StudyLesson

class RemoveItemAction(private val presenter: AppPresenter, private val lesson: StudyLesson) : () -> Unit {

    override fun invoke() {
        val handler = presenter.lessonRewardHandler
        handler.rewardLesson(lesson)
    }
}
