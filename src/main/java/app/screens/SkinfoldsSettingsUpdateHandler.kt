/*
 * Reads the current profile settings on every call and saves a copy with only skinfoldsTracker
 * replaced, keeping other settings.
 */
package app.screens

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.domain.entities.Settings
import ru.mellerex.fat.burner.domain.entities.SkinfoldsTrackerSets

internal class SkinfoldsSettingsUpdateHandler(private val p: AppPresenter) : (SkinfoldsTrackerSets) -> Unit {
    override fun invoke(skinfoldsTrackerSets: SkinfoldsTrackerSets) =
        p.stateHolder.setSettings(p.stateHolder.getProfile().settings.copy(skinfoldsTracker = skinfoldsTrackerSets))
}
