/*
 * Builds the content of a dropdown menu with four entries, each pairing a string, an icon and a
 * presenter callback, drawn as dropdown items in list order. The list is remembered without keys,
 * so the callbacks from onHistory, onMainBack, shareApp and onAbout are taken once, on first
 * composition. A later presenter passed in does not replace them. Each item's click handler wraps
 * the item together with the expanded state.
 */
package app.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.coach2.AppPresenter
import app.dialog.MenuItem
import app.dialog.MenuList
import app.content.onAbout
import app.content.onMainBack
import app.content.onHistory
import app.content.shareApp
import ru.mellerex.fat.burner.R

fun OverflowMenuContent(
    presenter: AppPresenter,
    expanded: MutableState<Boolean>,
): @Composable ColumnScope.() -> Unit = {
    val menu = remember {
        // Entries are shown top to bottom in the order of this list.
        MenuList(
            listOf(
                MenuItem(
                    R.string.menu_history,
                    R.drawable.ic_outline_history_24px,
                    presenter.onHistory()
                ),
                MenuItem(
                    R.string.menu_premium,
                    R.drawable.ic_emoji_people_black_24dp,
                    presenter.onMainBack()
                ),
                MenuItem(
                    R.string.menu_share,
                    R.drawable.ic_outline_share_24px,
                    presenter.shareApp()
                ),
                MenuItem(
                    R.string.menu_help,
                    R.drawable.ic_help_outline_black_24dp,
                    presenter.onAbout()
                ),
            )
        )
    }
    for (it in menu.list) {
        // Keyed on expanded and the item, so the click handler is rebuilt only when one of them
        // changes.
        DropdownMenuItem(
            onClick = remember(expanded, it) { DismissAndConfirmAction(it, expanded) },
        ) { DropdownMenuItemContent(it).invoke(this) }
    }
}
