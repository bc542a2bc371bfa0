package app.coach2

/**
 * Screen width classes that CourseScreen picks from the window width.
 */
enum class ScreenType {
    XSMALL,
    SMALL,
    MEDIUM,
    LARGE,
    XLARGE
}
