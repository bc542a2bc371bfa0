/*
 * Writes each selected date into the given Compose state, so anything reading that state
 * recomposes.
 */
package app.screens

import androidx.compose.runtime.MutableState
import java.util.Date

class DateSelectedHandler2(private val state: MutableState<Date>) : (Date) -> Unit {
    override fun invoke(date: Date) {
        state.value  = date
    }
}
