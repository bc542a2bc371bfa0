/*
 * When invoked, queues a LessonSummaryCard for the given lesson and index as the navigator's
 * pending screen.
 */
package app.screens

import app.coach2.AppPresenter
import app.content.StudyLesson

private class ReloadPlanAction(
    private val viewModel: AppPresenter,
    private val item: StudyLesson,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.navigator.setPendingScreen(LessonSummaryCard(item, index))
    }
}
