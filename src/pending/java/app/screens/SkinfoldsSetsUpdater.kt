package app.screens

import ru.mellerex.fat.burner.domain.entities.SkinfoldsTrackerSets

private class SkinfoldsSetsUpdater(
    private val onChange: (SkinfoldsTrackerSets) -> Unit,
    private val sets: SkinfoldsTrackerSets,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Only forearm changes; null or non-Boolean values make this cast throw.
        val updatedSets = sets.copy(forearm = value as Boolean)
        onChange(updatedSets)
    }
}
