package app.coach2

import z0.u0_2

/**
 * Shapes for regular and large buttons and for sheets.
 */
data class CustomShapes(
    val button: u0_2,
    val buttonBig: u0_2,
    val sheet: u0_2,
)
