package app.screens

import kotlin.math.max

private class FoodFilterCalorieDecrease(private val calories: Int, private val owner: LessonScreen) : () -> Unit {

    override fun invoke() {
        // Lowers the calories captured at construction by 2, floored at zero: 1 gives 0, 10 gives
        // 8.
        owner.presenter.apply {
            stateHolder.saveFoodFilter(
                stateHolder.userState()
                    .settings
                    .foodFilter
                    .copy(calories = max(0, calories - 2)),
            )

            navigator.navigateTo(FoodPartItem())
        }
    }
}
