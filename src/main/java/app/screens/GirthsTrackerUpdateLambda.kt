package app.screens

import ru.mellerex.fat.burner.domain.entities.GirthsTrackerSets

/** Replaces the fourth setting of the girths tracker sets and passes them on. */
class GirthsTrackerUpdateLambda(private val onChange: (GirthsTrackerSets) -> Unit, private val sets: GirthsTrackerSets) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // The copy keeps the first three settings; any fields after the fourth keep their current
        // values.
        val s = sets.copy(sets.component1(), sets.component2(), sets.component3(), value)
        onChange(s)
    }
}
