/*
 * Shows the premium refresh string as caption text after parsing it as HTML.
 */
package app.screens

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.timeutil.rememberParsedHtml
import ru.mellerex.fat.burner.R

class PremiumRefreshText(private val premium: Boolean) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		// The premium flag is passed as the parse's bold argument, so the same string is styled
		// differently for true and false.
		Text(
			rememberParsedHtml(
				stringResource(R.string.premium_refresh_text),
				bold = premium
			), style = MaterialTheme.typography.caption
		)
	}
}
