/*
 * Groups the Shape values for normal buttons, big buttons and sheets.
 */
package app.coach2

import androidx.compose.ui.graphics.Shape

data class CustomShapes(
    val button: Shape,
    val buttonBig: Shape,
    val sheet: Shape,
)
