/*
 * Navigates to a result screen for the parameters' calculation result, and does nothing while that
 * result is null.
 */
package app.screens

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.domain.entities.CalcParams
import ru.mellerex.fat.burner.domain.entities.CalcResult

class SaveResultAction(val params: CalcParams, val state: AppPresenter) : Function0<Unit> {
    override fun invoke() {
        val result: CalcResult? = params.result
        if (result != null) {
            state.navigator.navigateTo(CalcResultItem(result))
        }
    }

}
