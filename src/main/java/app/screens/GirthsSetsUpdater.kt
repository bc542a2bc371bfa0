package app.screens

import ru.mellerex.fat.burner.domain.entities.GirthsTrackerSets

internal class GirthsSetsUpdater(
    private val onChange: (GirthsTrackerSets) -> Unit,
    private val sets: GirthsTrackerSets,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Only showWaist changes; a null or non-Boolean value makes the cast throw.
        val updatedSets =
            sets.copy(
                showWaist = value as Boolean,
            )
        onChange(updatedSets)
    }
}
