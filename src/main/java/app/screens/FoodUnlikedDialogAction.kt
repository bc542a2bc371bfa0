/*
 * Click handler that opens a dialog about an unliked food with close and delete buttons; choosing
 * delete runs PurchaseAction for the same presenter and food item.
 */
package app.screens

import app.coach2.AppPresenter
import app.dialog.DialogData
import ru.mellerex.fat.burner.R
import app.content.FoodItem

internal class FoodUnlikedDialogAction(
	private val host: AppPresenter,
	private val food: FoodItem,
) : () -> Unit {
	override fun invoke() {
		host.navigator.setDialog(
						DialogData(
							title = host.context.getString(R.string.food_unliked_title),
							message = host.context.getString(R.string.food_unliked_text),
							cancelLabel = host.context.getString(R.string.close_label),
							doneLabel = host.context.getString(R.string.delete_label),
							doneAction = PurchaseAction(host, food),
						)
					)
	}
}
