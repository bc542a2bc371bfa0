package app.dialog

/**
 * Menu row with the title resource id, optional icon resource id, and the action to perform.
 */
data class MenuItem(
    val titleId: Int,
    val iconId: Int?,
    val action: () -> Unit
)
