/*
 * Composable callback that draws LessonContent for the captured StudyLesson when invoked.
 */
package app.screens

import androidx.compose.runtime.Composable
import app.content.StudyLesson

class LessonHeaderContent(private val owner: StudyLesson, private val changed: Int) :
	@Composable () -> Unit {
	@Composable
	override fun invoke() {
		LessonContent(owner)
	}
}
