package app.screens

import app.content.CalcItem
import app.coach2.AppPresenter

class CalculatorSelectAction(private val viewModel: AppPresenter, private val calculator: CalcItem) :
    () -> Unit {
    override fun invoke() {
        // A premium calculator opens only for premium users; others get the premium dialog.
        if (calculator.isPremium && !viewModel.settingsStore.isPurchaseDataValid()) return viewModel.navigator.showPremiumDialog(true)
        // The chosen calcId is reported under "calculator" before navigating.
        viewModel.onNotificationAction("calculator", calculator.calcId)
        viewModel.navigator.navigateTo(FoodScreenContent(calculator))
    }
}
