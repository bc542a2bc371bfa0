package app.screens

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.domain.entities.Action
import ru.mellerex.fat.burner.domain.entities.CalcParams
import ru.mellerex.fat.burner.domain.entities.CalcResult

/**
 * Saves the calculator report to the history as a calc action.
 */
class SaveReportAction(private val presenter: AppPresenter, private val result: CalcResult) : () -> Unit {
    override fun invoke() {
        presenter.stateHolder.addAction(Action(type = result.calcId, typeGroup = "calc", params = CalcParams(result)))
    }
}
