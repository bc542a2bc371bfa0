package app.screens

import ru.mellerex.fat.burner.domain.entities.WeightTrackerSets

internal class WeightTrackerToggleLambda(
    private val onChange: (WeightTrackerSets) -> Unit,
    private val sets: WeightTrackerSets,
) : (Boolean) -> Unit {
    /**
     * Sends a copy of the captured sets with only showMusclePercent replaced.
     */
    override fun invoke(value: Boolean) {
        onChange(sets.copy(showMusclePercent = value))
    }
}
