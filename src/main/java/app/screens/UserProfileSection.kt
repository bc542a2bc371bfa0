/*
 * A DescriptionScreenData section whose title comes from a string resource and whose content is
 * ProfileScreen rendered with this section.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.mellerex.fat.burner.R

class UserProfileSection : DescriptionScreenData() {
	/**
	 * Composable because stringResource needs the composition's resources.
	 */
	@Composable
	override fun title(): String = stringResource(R.string.part_user_profile)
	
	@Composable
	override fun Content() = ProfileScreen(this)
}
