package app.coach

/**
 * How the coach works with the user: with mentor advice, as a plain tracker, or as a reminder.
 */
enum class CoachMode {
    MENTOR,
    TRACKER,
    REMINDER
}
