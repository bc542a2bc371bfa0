package app.screens

import ru.mellerex.fat.burner.domain.entities.SkinfoldsTrackerSets

class SkinfoldsTrackerSetsToggle(
    private val onChange: (SkinfoldsTrackerSets) -> Unit,
    private val sets: SkinfoldsTrackerSets
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Passes a copy with only showFat changed; sets is not mutated.
        onChange(sets.copy(showFat = value))
    }
}
