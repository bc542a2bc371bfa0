package app.screens

import ru.mellerex.fat.burner.domain.entities.FoodFilter

/**
 * Sends a copy of the filter with only filterLikes replaced.
 */
internal class FoodFilterChangeHandler(
    private val onChange: (FoodFilter) -> Unit,
    private val filter: FoodFilter,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        onChange(filter.copy(filterLikes = value))
    }
}
