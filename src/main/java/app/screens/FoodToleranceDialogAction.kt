/*
 * Shows a dialog with the food tolerance title and a close button. The body text is the entry at
 * index toleranceIndexPair.first in the food_tolerance_texts array. An index outside the array
 * throws.
 */
package app.screens

import android.content.Context
import app.dialog.DialogData
import app.coach2.AppPresenter
import ru.mellerex.fat.burner.R

class FoodToleranceDialogAction(private val viewModel: AppPresenter, private val toleranceIndexPair: Pair<Int, Int>) : () -> Unit {
    override fun invoke() {
        val presenter = viewModel
        val navigator = presenter.navigator
        val context: Context = presenter.context
        // Only a cancel label is set, so the dialog offers just one close action.
        val dialog = DialogData(context.getString(R.string.food_tolerance_title), context.resources.getStringArray(R.array.food_tolerance_texts)[toleranceIndexPair.first], cancelLabel = context.getString(R.string.close_label))
        navigator.setDialog(dialog)
    }
}
