/*
 * Shows the dialog item's message in body2 style, accepting either a plain String or an
 * AnnotatedString.
 */
package app.measure.dialogs

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import app.dialog.DialogData

internal class ItemLabel(val item: DialogData) : @Composable () -> Unit{
    @Composable
    override fun invoke() {
        val message = item.message
        // Any other message type, including null, matches no branch, so nothing is drawn.
        when (message) {
            is String -> {
                Text(
                    text = message,
                    style = MaterialTheme.typography.body2
                )
            }

            is AnnotatedString -> {
                Text(
                    text = message,
                    style = MaterialTheme.typography.body2
                )
            }
        }
    }

}
