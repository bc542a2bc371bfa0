package app.coach2

/**
 * Which purchase field of the profile this build keeps the purchase in.
 */
enum class Role {
    Normal,
    Trial
}

val appRole: Role = Role.Normal
