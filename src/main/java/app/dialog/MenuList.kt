package app.dialog

/**
 * Menu list with the actions to choose.
 */
data class MenuList(
    val list: List<MenuItem>
)
