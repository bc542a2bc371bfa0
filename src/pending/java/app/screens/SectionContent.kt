package app.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.content.StudyLesson

class SectionContent(private val lesson: StudyLesson, private val pageIndex: Int, private val changedFlags: Int, private val changedDefault: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The lowest flag bit is set before forwarding. The incoming changed argument is ignored.
        val flags = updateChangedFlags(changedFlags or 1)
        LessonContent(lesson, pageIndex, composer, flags, changedDefault)
    }
}
