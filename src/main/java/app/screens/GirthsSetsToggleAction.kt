/*
 * Turns a boolean toggle into a new GirthsTrackerSets value with that flag set and hands it to
 * onChange, which decides what to do with it.
 */
package app.screens

import ru.mellerex.fat.burner.domain.entities.GirthsTrackerSets

class GirthsSetsToggleAction(
    private val onChange: (GirthsTrackerSets) -> Unit,
    private val sets: GirthsTrackerSets
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        // Only the fifteenth property takes the new value
        val newSets = sets.copy(
            sets.component1(), sets.component2(), sets.component3(), sets.component4(),
            sets.component5(), sets.component6(), sets.component7(), sets.component8(),
            sets.component9(), sets.component10(), sets.component11(), sets.component12(),
            sets.component13(), sets.component14(), p1, sets.component16(),
            sets.component17(), sets.component18(), sets.component19(), sets.component20()
        )
        // Each call copies the sets captured at construction, so repeated toggles on one instance
        // do not build on each other.
        onChange(newSets)
    }
}
