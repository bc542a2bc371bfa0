package app.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.coach2.AppPresenter
import java.util.Date

/**
 * The custom option of the first-meal sheet: opens a time picker at the picked or the given time;
 * MealTimeSetListener stores the meal time, selects option 3 and moves on.
 */
class CustomDateClickAction(
    private val mealIndex: MutableIntState,
    private val mealDate: MutableState<Date?>,
    private val now: Date,
    private val presenter: AppPresenter,
) : () -> Unit {
    override fun invoke() {
        val router = presenter.viewHost ?: return
        router.calendar.time = mealDate.value ?: now
        router.showTimePicker(MealTimeSetListener(router, presenter, now, mealDate, mealIndex))
    }
}
