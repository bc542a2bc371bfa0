package app.screens

/**
 * The done action of the dialog asked before logging a meal at a future time: it logs the meal.
 */
class FutureMealConfirmAction(private val mealAction: () -> Any?) : () -> Unit {
    override fun invoke() {
        mealAction()
    }
}
