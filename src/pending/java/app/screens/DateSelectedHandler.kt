/*
 * Date-picker callback that stores the picked date in dateState, then calls saveAction with the
 * measures state, editing state and action; dateState itself is not passed to it.
 */
package app.screens

import androidx.compose.runtime.MutableState
import ru.mellerex.fat.burner.domain.entities.Action
import ru.mellerex.fat.burner.domain.entities.Measures
import java.util.Date

class DateSelectedHandler(private val dateState: MutableState<Date>, private val action: Action, private val measuresState: MutableState<Measures>, private val editingState: MutableState<Boolean>) : (Date) -> Unit {
    override fun invoke(date: Date) {
        dateState.value = date
        saveAction(measuresState, editingState, action)
    }
}
