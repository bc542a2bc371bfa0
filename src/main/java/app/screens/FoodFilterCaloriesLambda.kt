package app.screens

import ru.mellerex.fat.burner.domain.entities.FoodFilter

/** Replaces the second value of the filter and passes the updated filter on. */
class FoodFilterCaloriesLambda(private val onChange: (FoodFilter) -> Unit, private val filter: FoodFilter) : (Int) -> Unit {
    override fun invoke(value: Int) {
        // Fields after the second, such as the third one toggled elsewhere, keep this filter's
        // current values.
        val updated = filter.copy(
            filter.component1(),
            value,
        )
        onChange(updated)
    }
}
