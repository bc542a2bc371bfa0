package app.screens

import ru.mellerex.fat.burner.domain.entities.SkinfoldsTrackerSets

class SkinfoldsTrackerToggleHandler2(
    private val onChange: (SkinfoldsTrackerSets) -> Unit,
    private val sets: SkinfoldsTrackerSets,
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        // Only showSuprailiac changes; other fields keep their values from construction time.
        val result = sets.copy(showSuprailiac = visible)
        onChange(result)
    }
}
