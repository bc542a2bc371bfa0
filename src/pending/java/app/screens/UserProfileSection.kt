package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.mellerex.fat.burner.R

class UserProfileSection : ScreenBase() {
	/**
	 * Getter is composable because stringResource needs the composition's resources.
	 */
	override val title: String
		@Composable get() = stringResource(R.string.part_user_profile)
	
	@Composable
	override fun Content() = ProfileScreen(this)
}
