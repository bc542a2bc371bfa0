package app.screens

import ru.mellerex.fat.burner.domain.entities.GirthsTrackerSets

/**
 * Sends a copy of the sets with only the showFatGoal flag replaced.
 */
internal class GirthsFilterHandler(
    private val onChange: (GirthsTrackerSets) -> Unit,
    private val sets: GirthsTrackerSets,
) : (Boolean) -> Unit {
    override fun invoke(goals: Boolean) {
        onChange(sets.copy(showFatGoal = goals))
    }
}
