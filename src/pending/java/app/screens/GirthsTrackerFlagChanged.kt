package app.screens

import ru.mellerex.fat.burner.domain.entities.GirthsTrackerSets

private class GirthsTrackerFlagChanged(
    private val onChange: (GirthsTrackerSets) -> Unit,
    private val sets: GirthsTrackerSets,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // Hands over a copy with only isEnabled changed. Saving is left to onChange.
        onChange(sets.copy(isEnabled = it))
    }
}
