package app.screens

import ru.mellerex.fat.burner.domain.entities.SkinfoldsTrackerSets

/**
 * Toggle for the Skinfolds option set.
 */
class SkinfoldsSetsToggle(
    private val onChange: (SkinfoldsTrackerSets) -> Unit,
    private val sets: SkinfoldsTrackerSets,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // Only showTriceps changes; every other field of sets is copied as is.
        onChange(sets.copy(showTriceps = enabled))
    }
}
