/*
 * Click callback that resets study progress, then clears the selected lesson.
 */
package app.screens

class ResetStudyOnClick(private val owner: LessonScreen) : () -> Unit {
    override fun invoke() {
        owner.owner.courseModel().resetStudy()
        owner.owner.studyModel().selectLesson(null)
    }
}
