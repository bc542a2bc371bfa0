/*
 * Flips a food item's liked flag in local state, then reports the new value to the state holder.
 */
package app.screens

import androidx.compose.runtime.MutableState
import app.coach2.AppPresenter
import app.content.FoodItem

class ToggleSwitchAction(
    private val presenter: AppPresenter,
    private val food: FoodItem,
    private val likedState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The flip comes first, so toggleLikedItem receives the new value: a false flag becomes
        // true, and true is sent.
        likedState.value = !likedState.value
        presenter.stateHolder.toggleLikedItem(
            food,
            likedState.value,
        )
    }
}
