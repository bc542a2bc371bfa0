/*
 * Shows a centered caption with a fixed version string; for signed-in users it is preceded by a
 * user label and their uid on separate lines.
 */
package app.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import ru.mellerex.fat.burner.domain.entities.User

class VersionInfoContent(
    val user: User
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Anonymous users get only the version line; otherwise the uid sits between the label line
        // and a blank line before the version.
        val text = if (user.isAnonymous) {
            "version 7.187.223"
        } else {
            "user\n${user.uid}\n\nversion 7.187.223"
        }
        val typography = MaterialTheme.typography.caption
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = typography
        )
    }
}
