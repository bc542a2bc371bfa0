package app.screens

import app.coach2.AppPresenter
import app.content.FoodItem

class PurchaseAction(
	private val viewModel: AppPresenter,
	private val item: FoodItem
) : () -> Unit {
	override fun invoke() {
		// Always calls toggleLikedItem with false for this item; it never passes true.
		viewModel.stateHolder.toggleLikedItem(item, false)
	}
}
