/*
 * Removes the captured action through the state holder, calls planMealWalkWater on the dialog
 * host, then navigates back, always in that order.
 */
package app.screens

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.domain.entities.Action

/**
 * Deletes the action and goes back.
 */
class ActionDeleteAction(
    private val action: Action,
    private val presenter: AppPresenter,
) : () -> Unit {
    override fun invoke() {
        with(presenter) {
            stateHolder.presenter.presenter.removeAction(action)
            dialogHost.planMealWalkWater()
            navigator.goBack()
        }
    }
}
