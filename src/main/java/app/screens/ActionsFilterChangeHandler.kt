package app.screens

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.domain.entities.ActionsFilter

class ActionsFilterChangeHandler(private val presenter: AppPresenter, val filter: ActionsFilter) : (Boolean) -> Unit {
    /**
     * Only showMeasures changes; other fields come from the filter captured at construction.
     */
    override fun invoke(bool: Boolean) {
        presenter.stateHolder.applyActionsFilter(filter.copy(showMeasures = bool), false)
    }
}
