/*
 * Callback copying the captured settings with showShoulderMax set to the new value, then passing
 * the copy on.
 */
package app.screens

import ru.mellerex.fat.burner.domain.entities.GirthsTrackerSets

class UpdateGirthsTrackerFlag(
	private var self: (GirthsTrackerSets) -> Unit,
	private val scope: GirthsTrackerSets
) : (Boolean) -> Unit {
	override fun invoke(p1: Boolean) {
		var it: GirthsTrackerSets
		it = scope.copy(showShoulderMax = p1)
		self.invoke(it)
	}
}
