package app.screens

import ru.mellerex.fat.burner.domain.entities.SkinfoldsTrackerSets

class SkinfoldsTrackerSetsUpdater(
	private val onChange: (SkinfoldsTrackerSets) -> Unit,
	private val sets: SkinfoldsTrackerSets
) : (Boolean) -> Unit {
	override fun invoke(booleanValue: Boolean) {
		// Passes a copy with only axilar set to the new value; other fields are kept.
		onChange(
			sets.copy(
				axilar = booleanValue
			)
		)
	}
}
