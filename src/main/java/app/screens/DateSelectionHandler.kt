/*
 * Date callback object that writes each selected date into the shared state holder.
 */
package app.screens

import androidx.compose.runtime.MutableState
import java.util.Date

class DateSelectionHandler(
    val dateState: MutableState<Date>
) : (Date) -> Unit {
    override fun invoke(date: Date) {
        dateState.value = date
    }
}
