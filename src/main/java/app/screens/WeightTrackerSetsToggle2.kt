package app.screens

import ru.mellerex.fat.burner.domain.entities.WeightTrackerSets

class WeightTrackerSetsToggle2(
    private val onChange: (WeightTrackerSets) -> Unit,
    private val sets: WeightTrackerSets
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Passes a copy with only showBoneMass changed; sets is not mutated.
        onChange(sets.copy(showBoneMass = value))
    }
}
