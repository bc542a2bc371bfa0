package app.screens

import ru.mellerex.fat.burner.domain.entities.SkinfoldsTrackerSets

class SkinfoldsTrackerToggleHandler3(
    private val onChange: (SkinfoldsTrackerSets) -> Unit,
    private val sets: SkinfoldsTrackerSets
) : (Boolean) -> Unit {
    /**
     * Copies the sets captured at construction, changing only showThigh.
     */
    override fun invoke(state: Boolean) {
        onChange(sets.copy(showThigh = state))
    }
}
