package app.screens

import ru.mellerex.fat.burner.domain.entities.SkinfoldsTrackerSets

internal class SkinfoldsTrackerToggleLambda(
    private val onChange: (SkinfoldsTrackerSets) -> Unit,
    private val sets: SkinfoldsTrackerSets,
) : (Boolean) -> Unit {
    /**
     * Sends a copy of the captured sets with only showSubscapular replaced.
     */
    override fun invoke(value: Boolean) {
        onChange(sets.copy(showSubscapular = value))
    }
}
