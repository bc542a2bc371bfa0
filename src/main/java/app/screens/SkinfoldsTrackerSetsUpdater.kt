package app.screens

import ru.mellerex.fat.burner.domain.entities.SkinfoldsTrackerSets

class SkinfoldsTrackerSetsUpdater(
	private val onChange: (SkinfoldsTrackerSets) -> Unit,
	private val sets: SkinfoldsTrackerSets
) : (Boolean) -> Unit {
	override fun invoke(booleanValue: Boolean) {
		// Passes a copy with only showAxilla set to the new value; other fields are kept.
		onChange(
			sets.copy(
				showAxilla = booleanValue
			)
		)
	}
}
