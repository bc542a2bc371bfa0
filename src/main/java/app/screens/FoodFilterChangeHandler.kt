package app.screens

import ru.mellerex.fat.burner.domain.entities.FoodFilter

/**
 * Sends a copy of the filter with only toleranceIndex replaced.
 */
internal class FoodFilterChangeHandler(
    private val onChange: (FoodFilter) -> Unit,
    private val filter: FoodFilter,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        onChange(filter.copy(toleranceIndex = value))
    }
}
