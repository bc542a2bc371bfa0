/*
 * Holds five v_2 values for app bar and button content and backgrounds.
 */
package app.coach2

import z0.v_2

data class CustomColors(
    val appbarContent: v_2,
    val buttonContent: v_2,
    val buttonLinkContent: v_2,
    val buttonPrimaryBg: v_2,
    val buttonDangerBg: v_2
)
