package app.screens

import app.dialog.ListItem

/**
 * The when has no else branch, so each ListItem subtype needs a case here.
 */
object ActionItemTypeMapper : (ListItem) -> Int {

    // 0 for date separators, 2 for lesson actions, 1 for any other action
    override fun invoke(item: ListItem): Int = when (item) {
        is ListItem.PlateItem -> if (item.action.type != "lesson") 1 else 2
        is ListItem.DateSeparator -> 0
    }
}
