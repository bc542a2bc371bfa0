package app.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.content.StudyLesson

class LessonHeaderContent(private val owner: StudyLesson, private val changed: Int) :
	(Composer, Int) -> Unit {
	override fun invoke(composer: Composer, p2: Int) {
		// Ignores p2 and passes the captured flags with the lowest bit set.
		LessonContent(owner, composer, updateChangedFlags(changed or 1))
	}
}
