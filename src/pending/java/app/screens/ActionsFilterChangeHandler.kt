package app.screens

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.domain.entities.ActionsFilter

class ActionsFilterChangeHandler(private val presenter: AppPresenter, val filter: ActionsFilter) : (Boolean) -> Unit {
    /**
     * Only showCompleted changes; other fields come from the filter captured at construction.
     */
    override fun invoke(bool: Boolean) {
        presenter.stateHolder.setFilter(filter.copy(showCompleted = bool), false)
    }
}
