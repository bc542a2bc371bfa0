package app.screens

import ru.mellerex.fat.burner.domain.entities.WeightTrackerSets

class WeightTrackerToggle(private val onChanged: (WeightTrackerSets) -> Unit, private val trackerSets: WeightTrackerSets) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Only showFatMass changes. Every other field comes from the trackerSets captured at
        // construction.
        val sets = trackerSets.copy(showFatMass = value)
        onChanged(sets)
    }
}
