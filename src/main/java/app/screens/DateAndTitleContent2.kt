/*
 * Lays out a date field and a comment field 16 dp apart. Both are bound to caller-owned
 * MutableState holders, and the handlers write edits back into those holders.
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

@Composable
internal fun DateAndTitleContent2(dateState: MutableState<Date>, titleState: MutableState<String>) {
    // remember keyed on the state object keeps one handler per holder across recompositions,
    // creating a new one only when a different MutableState is passed.
    DateField(dateState.value, remember(dateState) { DateSelectedHandler2(dateState) })
    Spacer(Modifier.height(16.dp))
    CommentField(titleState.value, null, remember(titleState) { SetStringStateAction2(titleState) })
}
