package app.screens

import app.content.CalcItem
import app.coach2.AppPresenter

class CalculatorSelectAction(private val viewModel: AppPresenter, private val calculator: CalcItem) :
    () -> Unit {
    override fun invoke() {
        // The chosen calcId is saved under "calculator" before navigating.
        viewModel.save("calculator", calculator.calcId)
        viewModel.navigator.navigateTo(CalculatorScreenFactory(calculator))
    }
}
