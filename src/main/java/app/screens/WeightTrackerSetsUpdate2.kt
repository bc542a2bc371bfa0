package app.screens

import ru.mellerex.fat.burner.domain.entities.WeightTrackerSets

internal class WeightTrackerSetsUpdate2(private val onChange: (WeightTrackerSets) -> Unit, private val sets: WeightTrackerSets) :
    (Boolean) -> Unit {

    override fun invoke(flag: Boolean) {
        // Replaces only showVisceralMass and keeps the other fields of the captured sets.
        onChange(sets.copy(showVisceralMass = flag))
    }
}
