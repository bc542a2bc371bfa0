package app.screens

import ru.mellerex.fat.burner.domain.entities.Settings
import ru.mellerex.fat.burner.domain.entities.WeightTrackerSets

class WeightTrackerSetsSaver(private val presenter: AppPresenter) : (WeightTrackerSets) -> Unit {
    override fun invoke(sets: WeightTrackerSets) {
        // Copies the store's current settings, so all other settings fields keep their values.
        presenter.settingsStore.saveSettings(
            presenter.settingsStore.current.settings.copy(weightTrackerSets = sets),
        )
    }
}
