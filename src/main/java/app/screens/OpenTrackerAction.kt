/*
 * Click handler that maps the action's type string to a tracker screen and opens that screen
 * through NavigationDecorator using the host's navigator.
 */
package app.screens

import app.billing.NavigationDecorator
import app.coach2.AppPresenter
import ru.mellerex.fat.burner.domain.entities.Action

class OpenTrackerAction(
    private val action: Action,
    private val host: AppPresenter
) : () -> Unit {

    override fun invoke() {
        // Only the three exact tracker type strings map to a screen; any other type yields null
        // and the click does nothing.
        val screen: ActionSection? = when (action.type) {
            "tracker_weight" -> ActionRow(action)
            "tracker_girths" -> TrackingGirthsActionItem(action)
            "tracker_skinfolds" -> SkinfoldsTrackerAction(action)

            else -> null
        }
        if (screen != null) NavigationDecorator.navigateTo(host.navigator, screen)
    }
}
