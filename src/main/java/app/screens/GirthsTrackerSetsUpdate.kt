/*
 * Passes onUpdate a copy of the sets with only showAbdomen replaced by the switch value.
 */
package app.screens

import ru.mellerex.fat.burner.domain.entities.GirthsTrackerSets

class GirthsTrackerSetsUpdate(private val onUpdate: (GirthsTrackerSets) -> Unit, private val sets: GirthsTrackerSets) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        onUpdate(sets.copy(showAbdomen = enabled))
    }
}
