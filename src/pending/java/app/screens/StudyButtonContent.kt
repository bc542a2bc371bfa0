package app.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import ru.mellerex.fat.burner.R

class StudyButtonContent(private val lessonScreen: LessonScreen) {

    @Composable
    operator fun BoxScope.invoke() {
        // The click goes to OpenStudyAction for this lessonScreen. The BoxScope receiver means it
        // must be called inside a Box.
        resourceLabelButton(
            labelResId = R.string.part_study,
            iconResId = R.drawable.ic_school_black_24dp,
            onClick = OpenStudyAction(lessonScreen)
        )
    }
}
