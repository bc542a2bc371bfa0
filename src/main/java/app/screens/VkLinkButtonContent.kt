/*
 * Provides a row body with one labelled icon button that runs OpenVkPageAction with the given
 * ActivityRouter when pressed.
 */
package app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.coach2.ActivityRouter
import ru.mellerex.fat.burner.R
import app.measure.dialogs.resourceLabelButton

class VkLinkButtonContent(val notifier: ActivityRouter) {
    val invoke: @Composable RowScope.() -> Unit = {
        resourceLabelButton(
            R.string.social_links_vk,
            R.drawable.ic_open_in_new_black_24dp,
            action = OpenVkPageAction(notifier)
        )
    }

}
