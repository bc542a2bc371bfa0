package app.screens

import ru.mellerex.fat.burner.domain.entities.WeightTrackerSets

class WeightTrackerToggleHandler3(
    private val onChange: (WeightTrackerSets) -> Unit,
    private val sets: WeightTrackerSets
) : (Boolean) -> Unit {
    /**
     * Copies the sets captured at construction, changing only showMuscleMass.
     */
    override fun invoke(state: Boolean) {
        onChange(sets.copy(showMuscleMass = state))
    }
}
