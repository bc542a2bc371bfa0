package app.screens

import ru.mellerex.fat.burner.domain.entities.WeightTrackerSets

/**
 * Toggle for the weight tracking option set.
 */
class WeightSetsToggle(
    private val onChange: (WeightTrackerSets) -> Unit,
    private val sets: WeightTrackerSets,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // Only showFatPercent changes; every other field of sets is copied as is.
        onChange(sets.copy(showFatPercent = enabled))
    }
}
