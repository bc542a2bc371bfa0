package app.screens

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.dialog.CourseSetType
import ru.mellerex.fat.burner.R

/**
 * The colour of a course settings page's tab: the colour of the coach tasks it sets up.
 */
internal val CourseSetType.color: Int
    get() = when (this) {
        CourseSetType.HOME -> R.color.typeStartCourse
        CourseSetType.SLEEP -> R.color.typeSleep
        CourseSetType.WATER -> R.color.typeWater
        CourseSetType.MEAL -> R.color.typeMeal
        CourseSetType.MEASURES -> R.color.typeMeasure
        CourseSetType.MENTOR -> R.color.typeStudy0
    }

/**
 * The title of a course settings page's tab, on one line.
 */
internal class TabLabel(private val tab: CourseSetType) {
    @Composable
    operator fun invoke() {
        val title = when (tab) {
            CourseSetType.HOME -> R.string.part_course
            CourseSetType.SLEEP -> R.string.coach_sleep_label
            CourseSetType.WATER -> R.string.coach_water_label
            CourseSetType.MEAL -> R.string.coach_meal_label
            CourseSetType.MEASURES -> R.string.coach_measure_label
            CourseSetType.MENTOR -> R.string.coach_mentor_label_0
        }
        Text(stringResource(title), overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
}
