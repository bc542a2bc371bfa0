package app.screens

import ru.mellerex.fat.burner.domain.entities.GirthsTrackerSets

private class GirthsSetsUpdater(
    private val onChange: (GirthsTrackerSets) -> Unit,
    private val sets: GirthsTrackerSets,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Only waist changes; a null or non-Boolean value makes the cast throw.
        val updatedSets =
            sets.copy(
                waist = value as Boolean,
            )
        onChange(updatedSets)
    }
}
