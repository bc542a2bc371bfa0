/*
 * Switches the presenter's navigator to the CALC lesson navigation item.
 */
package app.screens

import app.dialog.LessonType

private class SelectCalcMode(private val owner: LessonScreen) : () -> Unit {

    override fun invoke() {
        owner.presenter.navigator.selectNavItem(LessonType.CALC)
    }
}
