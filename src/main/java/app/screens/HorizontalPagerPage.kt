/*
 * Renders one pager page by looking up the page index in the tabs array and drawing the panel for
 * that CourseSetType; only the HOME panel receives the pager state.
 */
package app.screens

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.coach2.CourseLevelPanel
import app.dialog.CourseSetType

class HorizontalPagerPage(
	private val tabs: Array<CourseSetType>,
	private val pagerState: PagerState
) {
	@Composable
	operator fun invoke(
		pageScope: PagerScope,
		page: Int
	) {
		// An index outside tabs throws from the array access; for example, page 3 with three tabs
		// fails.
		when(tabs[page]) {
			CourseSetType.HOME -> CourseLevelPanel(pagerState)
			CourseSetType.SLEEP -> SleepParams()
			CourseSetType.WATER -> WaterParams()
			CourseSetType.MEAL -> MealParams()
			CourseSetType.MEASURES -> MeasuresParams()
			CourseSetType.MENTOR -> MentorParams()
		}
	}
}
