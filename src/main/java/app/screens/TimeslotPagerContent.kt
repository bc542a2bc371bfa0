/*
 * Builds one page of a four-page pager: for an index from 0 to 3 it wraps the matching sheet in a
 * TabPage and hands the sheets shared mutable day, date, cursor and timeslot state objects, so a
 * change on one sheet is seen by every sheet holding that object. Each branch remembers its own
 * scroll state and stores it in selectedPage, so after a pass selectedPage holds the scroll state
 * of the page composed last. Any other index composes nothing.
 */
package app.screens

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.coach2.AppPresenter
import app.components.TabPage
import ru.mellerex.fat.burner.domain.entities.Timeslot
import java.util.Date
import kotlin.Pair

class TimeslotPagerContent(
    val selectedPage: MutableState<ScrollState>,
    val firstRanges: List<Pair<Int, Int>>,
    val viewModel: AppPresenter,
    val selectedDay: MutableIntState,
    val secondRanges: List<Pair<Int, Int>>,
    val secondaryDay: MutableIntState,
    val startDate: MutableState<Date?>,
    val date: Date,
    val monthDay: MutableIntState,
    val cursor: MutableIntState,
    val endDate: MutableState<Date?>,
    val selectedTimeslot: MutableState<Timeslot>,
) : @Composable (Int) -> Unit {

    @Composable
    override fun invoke(page: Int) {
        var pageAlpha = 1.3333334f
        when (page) {
            0 -> {
                // rememberScrollState starts at offset 0 and survives recomposition at this call
                // site; selectedPage makes it available outside the pager.
                selectedPage.value = rememberScrollState(0)
                TabPage(
                    pageAlpha,
                    selectedPage.value,
                    content = { CoachModeSheetContent(firstRanges, viewModel, selectedDay) }
                )
            }

            1 -> {
                selectedPage.value = rememberScrollState(0)
                TabPage(
                    pageAlpha,
                    selectedPage.value,
                    content = DurationSheetContent(
                        selectedDay,
                        secondaryDay,
                        monthDay,
                        startDate,
                        date,
                        secondRanges,
                        viewModel
                    )
                )
            }

            2 -> {
                selectedPage.value = rememberScrollState(0)
                TabPage(
                    pageAlpha,
                    selectedPage.value,
                    content = { MealPickerSheet(
                        selectedDay,
                        monthDay,
                        cursor,
                        endDate,
                        date,
                        secondRanges,
                        viewModel
                    )(this) }
                )
            }

            3 -> {
                selectedPage.value = rememberScrollState(0)
                // This branch passes the literal instead of pageAlpha, though both hold the same
                // value.
                TabPage(
                    1.3333334f,
                    selectedPage.value,
                    content = SleepTimeslotSheet(selectedTimeslot)
                )
            }
        }
    }
}
