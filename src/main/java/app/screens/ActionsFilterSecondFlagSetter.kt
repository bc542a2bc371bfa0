package app.screens

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.domain.entities.ActionsFilter

private class ActionsFilterSecondFlagSetter(
    private val host: AppPresenter,
    private val filter: ActionsFilter,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // Same as the showStudy setter, but only showCalculators is replaced in the copy.
        host.stateHolder.applyActionsFilter(filter.copy(showCalculators = checked), false)
    }
}
