/*
 * Toggle handler that reports a copy of the weight tracker settings with showBmi set to the new
 * value, leaving the stored sets unchanged.
 */
package app.screens

import ru.mellerex.fat.burner.domain.entities.WeightTrackerSets

internal class WeightTrackerToggleHandler(
	private val onChange: (WeightTrackerSets) -> Unit,
	private val sets: WeightTrackerSets,
) : (Boolean) -> Unit {
	override fun invoke(value: Boolean) {
		onChange(sets.copy(showBmi = value))
	}
}
