package app.dialog

/**
 * Just a list of navigation items.
 */
data class NavigationList(
    val list: List<LessonType>
)
