package app.coach2

import h2.f_2

@Suppress("unused")
data class CustomElevation(
    val flatDefault: f_2,
    val flatPressed: f_2,
)
