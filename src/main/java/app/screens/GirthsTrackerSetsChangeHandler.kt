package app.screens

import ru.mellerex.fat.burner.domain.entities.GirthsTrackerSets

class GirthsTrackerSetsChangeHandler(val onChange: (GirthsTrackerSets) -> Unit, val sets: GirthsTrackerSets) : (Boolean) -> Unit {
    /**
     * Toggles only showForearmMax; every other field comes from the captured sets.
     */
    override fun invoke(checked: Boolean) = onChange(sets.copy(showForearmMax = checked))
}
