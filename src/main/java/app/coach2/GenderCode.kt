package app.coach2

/**
 * The sex code the formulas take: 1 for a man (gender 1), 0 for a woman (-1) or when not set (0).
 */
fun genderToCode(gender: Int): Int = if (gender > 0) 1 else 0
