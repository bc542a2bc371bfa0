package app.screens

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.domain.entities.ActionsFilter

private class ActionsFilterFlagSetter(
    private val host: AppPresenter,
    private val filter: ActionsFilter,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // Only showStudy changes in the copy. Every other filter field is kept as it was.
        host.stateHolder.applyActionsFilter(filter.copy(showStudy = checked), false)
    }
}
