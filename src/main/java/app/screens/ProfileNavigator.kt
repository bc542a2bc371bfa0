package app.screens

import app.coach2.AppPresenter

class ProfileNavigator(private val presenter: AppPresenter) : () -> Unit {
    /**
     * Each call navigates to a newly created FoodPartItem, the food list that edits its search.
     */
    override fun invoke() { presenter.navigator.navigateTo(FoodPartItem()) }
}
