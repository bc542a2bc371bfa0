package app.screens

import ru.mellerex.fat.burner.domain.entities.GirthsTrackerSets

class GirthsTrackerUpdater(
    private val onChange: (GirthsTrackerSets) -> Unit,
    private val sets: GirthsTrackerSets,
) : (Boolean) -> Unit {
    /**
     * Hands on a copy with only showHipMiddle changed; sets stays untouched.
     */
    override fun invoke(v: Boolean) { onChange(sets.copy(showHipMiddle = v)) }
}
