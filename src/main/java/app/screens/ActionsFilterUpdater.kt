package app.screens

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.domain.entities.ActionsFilter

class ActionsFilterUpdater(
    private val presenter: AppPresenter,
    private val actionsFilter: ActionsFilter,
) : (Boolean) -> Unit {
    override fun invoke(v: Boolean) {
        // Stores a filter copy that differs from actionsFilter only in showMeal.
        presenter.stateHolder.applyActionsFilter(actionsFilter.copy(showMeal = v), false)
    }
}
