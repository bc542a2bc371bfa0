package app.screens

import ru.mellerex.fat.burner.domain.entities.WeightTrackerSets

class WeightTrackerToggleHandler2(
    private val onChange: (WeightTrackerSets) -> Unit,
    private val sets: WeightTrackerSets,
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        // Only showWaterPercent changes; other fields keep their values from construction time.
        val result = sets.copy(showWaterPercent = visible)
        onChange(result)
    }
}
