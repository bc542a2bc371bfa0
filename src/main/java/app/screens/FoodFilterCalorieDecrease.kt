package app.screens

import kotlin.math.max

internal class FoodFilterCalorieDecrease(private val calories: Int, private val owner: LessonScreen) : () -> Unit {

    override fun invoke() {
        // Sets the food level to the course level captured at construction minus 2, floored at zero: 1 gives 0, 10 gives
        // 8.
        owner.presenter.apply {
            stateHolder.setFoodFilter(
                stateHolder.getProfile()
                    .settings
                    .foodFilter
                    .copy(levelIndex = max(0, calories - 2)),
            )

            navigator.navigateTo(FoodPartItem())
        }
    }
}
