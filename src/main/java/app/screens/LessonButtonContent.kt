/*
 * Shows a plain button labelled as repeat when the lesson is done and as start otherwise; taps go
 * straight to onClick.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.content.StudyLesson
import app.measure.dialogs.plainButton
import ru.mellerex.fat.burner.R

@Composable
fun LessonButtonContent(lesson: StudyLesson, onClick: () -> Unit) {
    plainButton(
        text = stringResource(id = if (lesson.isDone) R.string.study_lesson_repeat else R.string.study_lesson_start),
        onClick = onClick,
    )
}
