package app.screens

import ru.mellerex.fat.burner.domain.entities.FoodFilter

/** Replaces the third value of the filter and passes the updated filter on. */
class FoodFilterToggleLambda(private val onChange: (FoodFilter) -> Unit, private val filter: FoodFilter) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // The first two values are kept; fields after the third keep this filter's current values.
        val updated = filter.copy(
            filter.component1(),
            filter.component2(),
            value,
        )
        onChange(updated)
    }
}
