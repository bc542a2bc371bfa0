package app.screens

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.domain.entities.Action
import ru.mellerex.fat.burner.domain.entities.CalcParams
import ru.mellerex.fat.burner.domain.entities.CalcResult

internal class CalcResultSaveAction(private val appState: AppPresenter, private val result: CalcResult, private val params: CalcParams) :
    Function0<Unit>
{

  override fun invoke()
  {
    // The calc Action goes to stateHolder.addAction first. Then calcId is reported under
    // "calculator_result" and to analytics, and only after that does the result sheet open.
    val action = Action(type = result.calcId, typeGroup = "calc", params = params)
    appState.stateHolder.addAction(action)
    appState.onNotificationAction("calculator_result", result.calcId)
    appState.analytics.trackEvent(result.calcId)
    val sheet = CalcResultItem(result)
    appState.navigator.navigateTo(sheet)
  }
}
