/*
 * Sets the food filter's level to filterValue with tolerance index 1, keeping the other filter
 * settings, then opens the food part screen.
 */
package app.coach2

import app.billing.NavigationDecorator
import app.screens.FoodPartItem

class FoodFilterOnAction(val filterValue: Int, val screen: AppPresenter) : () -> Unit {

  override fun invoke() {
    screen.apply {
      stateHolder.setFoodFilter(stateHolder.getProfile().settings.foodFilter.copy(levelIndex = filterValue, toleranceIndex = 1))
      NavigationDecorator.navigateTo(navigator, FoodPartItem())
    }
  }

}
