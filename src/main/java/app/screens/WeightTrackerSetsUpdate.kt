/*
 * Passes onUpdate a copy of the sets with only showBonePercent replaced by the switch value.
 */
package app.screens

import ru.mellerex.fat.burner.domain.entities.WeightTrackerSets

class WeightTrackerSetsUpdate(private val onUpdate: (WeightTrackerSets) -> Unit, private val sets: WeightTrackerSets) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        onUpdate(sets.copy(showBonePercent = enabled))
    }
}
