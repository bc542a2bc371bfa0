/*
 * Describes the course-settings screen: Content hands all drawing to CourseParamsScreen, and title
 * returns the localized course heading string.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dialog.CourseSetType
import ru.mellerex.fat.burner.R

/**
 * Defaults to HOME. CourseParamsScreen receives this object, including section.
 */
internal class CourseSection(
    val section: CourseSetType = CourseSetType.HOME,
) : DescriptionScreenData() {
    @Composable
    override fun Content() {
        CourseParamsScreen(this)
    }

    @Composable
    override fun title(): String = stringResource(R.string.part_course)
}
