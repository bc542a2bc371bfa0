/*
 * Holds two b0_2 values, one for button labels and one for menu item labels.
 */
package app.coach2

import v1.b0_2

data class CustomTypography(
    val buttonLabel: b0_2,
    val menuItemLabel: b0_2
)
