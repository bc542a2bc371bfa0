/*
 * A no-argument callback that navigates the screen's presenter to the WATER course section.
 */
package app.screens

import app.dialog.CourseSetType
import app.screens.CourseSection

class AddWaterAction2(private val screen: LessonScreen) : () -> Unit {

    override fun invoke() {
        val params = CourseSection(CourseSetType.WATER)
        screen.presenter.navigator.navigateTo(params)
    }
}
