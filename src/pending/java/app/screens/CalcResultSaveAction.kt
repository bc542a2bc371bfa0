package app.screens

import app.billing.NavigationDecorator
import app.coach2.AppPresenter
import ru.mellerex.fat.burner.domain.entities.Action
import ru.mellerex.fat.burner.domain.entities.CalcParams
import ru.mellerex.fat.burner.domain.entities.CalcResult

internal class CalcResultSaveAction(private val appState: AppPresenter, private val result: CalcResult, private val params: CalcParams) :
    Function0<Unit>
{

  override fun invoke()
  {
    // The calc Action goes to stateHolder.a first. Then calcId is reported under
    // "calculator_result" and to analytics, and only after that does the result sheet open.
    val action = Action(calcId = result.calcId, type = "calc", params = params)
    appState.stateHolder.a(action)
    appState.onNotificationAction("calculator_result", result.calcId)
    appState.analytics.i(result.calcId)
    val sheet = CalcResultItem(data = result)
    NavigationDecorator.navigateTo(appState.navigator, sheet)
  }
}
