/*
 * Stores the picked date in dateState, then sets flagState to true after every pick.
 */
package app.screens

import java.util.Date
import androidx.compose.runtime.MutableState

class DatePickerCallback(private val dateState: MutableState<Date>, private val flagState: MutableState<Boolean>) : (Date) -> Unit {
    override fun invoke(date: Date) {
        dateState.value = date
        val confirmed = true
        flagState.value = confirmed
    }
}
