/*
 * Boolean toggle callback that builds an updated GirthsTrackerSets copy and passes it to onChange.
 */
package app.screens

import ru.mellerex.fat.burner.domain.entities.GirthsTrackerSets

class GirthsSetsUpdater2(
    val onChange: (GirthsTrackerSets) -> Unit,
    val sets: GirthsTrackerSets,
) : Function1<Boolean, Unit> {
    /**
     * Called with the control's new checked state; sets itself is never modified here.
     */
    override fun invoke(value: Boolean) {
        // only the sixth property changes, the rest is copied as is
        val updated = sets.copy(
            sets.component1(),
            sets.component2(),
            sets.component3(),
            sets.component4(),
            sets.component5(),
            value,
            sets.component7(),
            sets.component8(),
            sets.component9(),
            sets.component10(),
            sets.component11(),
            sets.component12(),
            sets.component13(),
            sets.component14(),
            sets.component15(),
            sets.component16(),
            sets.component17(),
            sets.component18(),
            sets.component19(),
            sets.component20()
        )
        // The stored sets field is a fixed snapshot, so every call copies from the value given at
        // construction, not from the last one emitted.
        onChange.invoke(updated)
    }
}
