/*
 * Renders one bottom navigation item per entry of MainTabs.tabs inside the given RowScope. The
 * item whose position matches the navigator's selectedNavIndex is marked selected, and each click
 * goes to ScreenTrackingUpdate with that tab and its index.
 */
package app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.BottomNavigationItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.coach2.AppPresenter
import app.content.MainTabs
import app.dialog.LessonType

internal class BottomNavigationContent(
	private val host: AppPresenter,
) {
	@Composable
	operator fun invoke(scope: RowScope) {
		// Keyed on currentScreen, so the selected index is reread only when the navigator's screen
		// changes, not on every recomposition.
		val activeTabIndex: Int = remember(host.navigator.currentScreen) { host.navigator.selectedNavIndex }
		val navigationTabs = remember { MainTabs.tabs }
		navigationTabs.list.forEachIndexed { index, tab: LessonType ->
					scope.BottomNavigationItem(
						selected = activeTabIndex == index,
						label = {
							LessonTypeTitle(tab)()
						},
						icon = {
							ProgressLabelContent(tab)()
						},
						onClick = ScreenTrackingUpdate(host, index, tab),
						alwaysShowLabel = false,
					)
				}
	}
}
