/*
 * Pairs a resting and a pressed elevation, both as plain floats.
 */
package app.coach2


@Suppress("unused")
data class CustomElevation(
    val flatDefault: Float,
    val flatPressed: Float,
)
