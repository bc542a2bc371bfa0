/*
 * A ScreenBase whose title comes from a string resource and whose content renders
 * TrackersInfoContent, passing itself.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.mellerex.fat.burner.R

class TrackersSection : ScreenBase() {
	@Composable
	override fun title(): String = stringResource(R.string.part_trackers)
	
	@Composable
	override fun Content() {
	    TrackersInfoContent(this)
	}
}
