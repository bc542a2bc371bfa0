/*
 * Shows a date field above a comment field, each bound to a caller-owned MutableState, so edits
 * are written back into those states.
 */
package app.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.measure.dialogs.CommentField
import app.measure.dialogs.DateField
import java.util.Date

internal class DateAndTitleContent(
    private val dateState: MutableState<Date>,
    private val titleState: MutableState<String>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Keyed remember keeps one handler per state object across recompositions instead of
        // making a new lambda each time.
        DateField(
            dateState.value,
            onChange = remember(dateState) { DateSelectionHandler(dateState) },
        )
        // Fixed 16 dp gap between the two fields.
        Spacer(
            Modifier.height(16.dp),
        )
        CommentField(
            titleState.value,
            onValueChange = remember(titleState) { SetStringStateAction(titleState) },
        )
    }
}
