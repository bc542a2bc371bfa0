package app.screens

import ru.mellerex.fat.burner.domain.entities.GirthsTrackerSets

class GirthsTrackerToggle(private val onChanged: (GirthsTrackerSets) -> Unit, private val trackerSets: GirthsTrackerSets) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Only showButtocks changes. Other fields come from the captured trackerSets.
        val sets = trackerSets.copy(showButtocks = value)
        onChanged(sets)
    }
}
