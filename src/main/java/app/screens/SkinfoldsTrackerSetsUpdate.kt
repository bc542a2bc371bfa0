package app.screens

import ru.mellerex.fat.burner.domain.entities.SkinfoldsTrackerSets

internal class SkinfoldsTrackerSetsUpdate(private val onChange: (SkinfoldsTrackerSets) -> Unit, private val sets: SkinfoldsTrackerSets) :
    (Boolean) -> Unit {

    override fun invoke(flag: Boolean) {
        // Copies the captured sets with only showChest changed, then reports that copy.
        onChange(sets.copy(showChest = flag))
    }
}
