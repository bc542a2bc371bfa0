/*
 * Draws two labelled buttons, each with the open-in-new icon. The first shows the contact_links_vk
 * string and runs OpenVkChatAction, and the second shows contact_links_site and runs
 * OpenSiteContactsAction. Both actions get the same ActivityRouter.
 */
package app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.coach2.ActivityRouter
import androidx.compose.ui.res.stringResource
import app.measure.dialogs.labelledButton
import ru.mellerex.fat.burner.R

internal class ContactLinksRow(private val router: ActivityRouter) {
    @Composable
    operator fun invoke(scope: RowScope) {
        labelledButton(
            text = stringResource(R.string.contact_links_vk),
            iconRes = R.drawable.ic_open_in_new_black_24dp,
            onClick = OpenVkChatAction(router),
        )
        labelledButton(
            text = stringResource(R.string.contact_links_site),
            iconRes = R.drawable.ic_open_in_new_black_24dp,
            onClick = OpenSiteContactsAction(router),
        )
    }
}
