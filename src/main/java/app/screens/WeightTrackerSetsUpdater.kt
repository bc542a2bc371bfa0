package app.screens

import ru.mellerex.fat.burner.domain.entities.WeightTrackerSets

class WeightTrackerSetsUpdater(
	private val onChange: (WeightTrackerSets) -> Unit,
	private val sets: WeightTrackerSets
) : (Boolean) -> Unit {
	override fun invoke(booleanValue: Boolean) {
		// Hands onChange a copy with only showWeightGoal replaced; sets itself is left unchanged.
		onChange(
			sets.copy(showWeightGoal = booleanValue)
		)
	}
}
