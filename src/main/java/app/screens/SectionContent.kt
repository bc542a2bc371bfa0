package app.screens

import androidx.compose.runtime.Composable
import app.content.StudyLesson

/**
 * Wraps LessonStepCard for one lesson page as a composable lambda that can be passed as content.
 */
class SectionContent(private val lesson: StudyLesson, private val pageIndex: Int, private val changedFlags: Int, private val changedDefault: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LessonStepCard(lesson, pageIndex)
    }
}
