/*
 * Lays out the top bar actions as a row: a profile button, then a more button placed in a Box with
 * a DropdownMenu anchored to it. The expanded flag is shared by three parts: the more button sets
 * it, the menu's dismiss callback clears it, and OverflowMenuContent receives it.
 */
package app.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.coach2.presenterLocal
import app.measure.dialogs.labelledIconButton
import ru.mellerex.fat.burner.R

/**
 * The top bar actions of a tab's first screen: the profile icon and the overflow menu.
 */
@Composable
fun DetailsPanel() {
    val presenter = presenterLocal.current
    // Kept across recompositions, and starts closed each time the panel enters composition.
    val expanded = remember { mutableStateOf(false) }
    Row {
        labelledIconButton(
            R.drawable.ic_outline_account_circle_24px,
            R.string.part_user_profile,
            action = remember(presenter) { ProfileScreenOpenLambda(presenter) },
        )
        Box {
            labelledIconButton(R.drawable.ic_more_vert_black_24dp, R.string.details_label) {
                expanded.value = true
            }
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false },
                content = OverflowMenuContent(presenter, expanded),
            )
        }
    }
}
