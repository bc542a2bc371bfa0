/*
 * Saves new weight tracker sets. It copies the current profile settings with only weightTracker
 * replaced and then stores that copy as the settings.
 */
package app.screens

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.domain.entities.Settings
import ru.mellerex.fat.burner.domain.entities.WeightTrackerSets

class WeightTrackerSetsSaver(private val presenter: AppPresenter) : (WeightTrackerSets) -> Unit {
    override fun invoke(sets: WeightTrackerSets) {
        presenter.stateHolder.setSettings(
            presenter.stateHolder.getProfile().settings.copy(weightTracker = sets),
        )
    }
}
