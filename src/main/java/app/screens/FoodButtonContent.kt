package app.screens

import androidx.compose.runtime.Composable
import app.measure.dialogs.resourceLabelButton
import ru.mellerex.fat.burner.R
import androidx.compose.foundation.layout.BoxScope

/**
 * Draws the food label button, passing a FoodFilterCalorieDecrease for this index and screen as
 * its action.
 */
class FoodButtonContent(
    private val index: Int,
    private val screen: LessonScreen,
) {

    @Composable
    operator fun invoke(buttonBox: BoxScope) {
        with(buttonBox) {
            resourceLabelButton(
                R.string.part_food,
                R.drawable.ic_menu_book_black_24dp,
                action = FoodFilterCalorieDecrease(index, screen),
            )
        }
    }
}
