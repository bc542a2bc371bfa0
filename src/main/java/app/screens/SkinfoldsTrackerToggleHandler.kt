/*
 * Toggle handler that reports a copy of the skinfolds tracker settings with showAbdomen set to the
 * new value, leaving the stored sets unchanged.
 */
package app.screens

import ru.mellerex.fat.burner.domain.entities.SkinfoldsTrackerSets

internal class SkinfoldsTrackerToggleHandler(
	private val onChange: (SkinfoldsTrackerSets) -> Unit,
	private val sets: SkinfoldsTrackerSets,
) : (Boolean) -> Unit {
	override fun invoke(value: Boolean) {
		onChange(sets.copy(showAbdomen = value))
	}
}
