/*
 * Adapts a Boolean callback into a GirthsTrackerSets update: each call hands onChange a copy of
 * the captured sets.
 */
package app.screens

import ru.mellerex.fat.burner.domain.entities.GirthsTrackerSets

internal class GirthsSetsUpdateHandler(private val onChange: (GirthsTrackerSets) -> Unit, private val sets: GirthsTrackerSets) :
    (Boolean) -> Unit {
    /**
     * The boolean is stored as showChestMax.
     */
    override fun invoke(remember: Boolean) =
        onChange(sets.copy(showChestMax = remember))
}
