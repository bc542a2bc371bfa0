package app.screens

import ru.mellerex.fat.burner.domain.entities.SkinfoldsTrackerSets

internal class SkinfoldsSetsUpdater(
    private val onChange: (SkinfoldsTrackerSets) -> Unit,
    private val sets: SkinfoldsTrackerSets,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Only showBiceps changes; null or non-Boolean values make this cast throw.
        val updatedSets = sets.copy(showBiceps = value as Boolean)
        onChange(updatedSets)
    }
}
