/*
 * Maps a list item to its key: a plate's action id, or a separator's date time.
 */
package app.screens

import app.dialog.ListItem

class ActionIdSelector private constructor() {
    companion object { val instance = ActionIdSelector() }
    operator fun invoke(it: ListItem): Any = when (it) {
        is ListItem.PlateItem -> it.action.id!!
        is ListItem.DateSeparator -> it.date.time
    }
}
