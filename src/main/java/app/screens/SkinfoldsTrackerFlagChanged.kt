package app.screens

import ru.mellerex.fat.burner.domain.entities.SkinfoldsTrackerSets

private class SkinfoldsTrackerFlagChanged(
    private val onChange: (SkinfoldsTrackerSets) -> Unit,
    private val sets: SkinfoldsTrackerSets,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // Hands over a copy with only showFatGoal changed. Saving is left to onChange.
        onChange(sets.copy(showFatGoal = it))
    }
}
