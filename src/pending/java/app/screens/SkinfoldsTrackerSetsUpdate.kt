package app.screens

import ru.mellerex.fat.burner.domain.entities.SkinfoldsTrackerSets

private class SkinfoldsTrackerSetsUpdate(private val onChange: (SkinfoldsTrackerSets) -> Unit, private val sets: SkinfoldsTrackerSets) :
    (Boolean) -> Unit {

    override fun invoke(flag: Boolean) {
        // Copies the captured sets with only isEnabled changed, then reports that copy.
        onChange(sets.copy(isEnabled = flag))
    }
}
