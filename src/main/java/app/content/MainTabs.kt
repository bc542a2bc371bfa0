/*
 * Holds one shared NavigationList of four LessonType entries, in the order HOME, STUDY, CALC,
 * DATA.
 */
package app.content

import app.dialog.LessonType
import app.dialog.NavigationList

object MainTabs {
    val tabs =
        NavigationList(
            listOf(
                LessonType.HOME,
                LessonType.STUDY,
                LessonType.CALC,
                LessonType.DATA
            ))
}
