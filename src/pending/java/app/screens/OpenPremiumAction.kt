package app.screens

import app.billing.NavigationDecorator

class OpenPremiumAction(
    private val card: TaskCoachCard,
) : () -> Unit {
    override fun invoke() {
        // Goes through NavigationDecorator to CourseSection instead of calling the navigator
        // directly.
        NavigationDecorator.navigateTo(
            card.presenter.navigator,
            CourseSection(),
        )
    }
}
