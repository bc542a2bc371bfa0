/*
 * Draws two tabs, selected when selectedIndex is 0 or 1, labelled with ResultComposables' weight
 * percent and weight mass texts. Each click hands the presenter, held in the field named items, to
 * ResetDialogAction or StartTrainingAction.
 */
package app.screens

import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import app.coach2.AppPresenter

internal class ModeTabsContent(
	private val selectedIndex: Int,
	private val items: AppPresenter,
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		Tab(
						text = ResultComposables.weightPercentText,
						selected = selectedIndex == 0,
						onClick = ResetDialogAction(items),
					)
					Tab(
						text = ResultComposables.weightMassText,
						selected = selectedIndex == 1,
						onClick = StartTrainingAction(items),
					)
	}
}
