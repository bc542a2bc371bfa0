package app.screens

import ru.mellerex.fat.burner.domain.entities.GirthsTrackerSets

internal class GirthsTrackerFlagChanged(
    private val onChange: (GirthsTrackerSets) -> Unit,
    private val sets: GirthsTrackerSets,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // Hands over a copy with only showChestBottom changed. Saving is left to onChange.
        onChange(sets.copy(showChestBottom = it))
    }
}
