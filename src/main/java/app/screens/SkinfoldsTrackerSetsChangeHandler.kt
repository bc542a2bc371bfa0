package app.screens

import ru.mellerex.fat.burner.domain.entities.SkinfoldsTrackerSets

class SkinfoldsTrackerSetsChangeHandler(val onChange: (SkinfoldsTrackerSets) -> Unit,
                                        val sets: SkinfoldsTrackerSets) : (Boolean) -> Unit {
    /**
     * Toggles only showCalf; every other field comes from the captured sets.
     */
    override fun invoke(checked: Boolean) = onChange(sets.copy(showCalf = checked))
}
