/*
 * Logs a study_lesson analytics event with the lesson id, then navigates to a LessonHeaderItem
 * built for that same lesson.
 */
package app.screens

import app.content.StudyLesson
import app.coach2.AppPresenter

class StudyLessonAction(
	private val viewModel: AppPresenter,
	private val data: StudyLesson
) : () -> Unit {
	override fun invoke() {
		viewModel.analytics.logEvent(
			"study_lesson",
			data.lessonId
		)
		viewModel.navigator.navigateTo(
			LessonHeaderItem(data)
		)
	}
}
