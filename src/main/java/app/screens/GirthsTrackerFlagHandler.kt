/*
 * Turns a flag change into a save: the stored girths tracker sets are copied with the flag swapped
 * in and handed to the supplied callback.
 */
package app.screens

import ru.mellerex.fat.burner.domain.entities.GirthsTrackerSets

class GirthsTrackerFlagHandler(
    private val saveOptions: (GirthsTrackerSets) -> Unit,
    private val options: GirthsTrackerSets
) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        // only the eighteenth value of the sets changes
        val sets = options.run {
            copy(
                component1(), component2(), component3(), component4(), component5(),
                component6(), component7(), component8(), component9(), component10(),
                component11(), component12(), component13(), component14(), component15(),
                component16(), component17(), enabled, component19(), component20()
            )
        }
        // The options held by this handler stay as they were, so each call starts again from the
        // same original sets.
        saveOptions(sets)
    }
}
