package app.dialog

/**
 * The pages of the course settings, in pager order.
 */
enum class CourseSetType {
    HOME, SLEEP, WATER, MEAL, MEASURES, MENTOR
}
