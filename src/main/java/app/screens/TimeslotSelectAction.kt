/*
 * Selection callback writing the chosen Timeslot into shared Compose state, so its readers
 * recompose.
 */
package app.screens

import androidx.compose.runtime.MutableState
import ru.mellerex.fat.burner.domain.entities.Timeslot

class TimeslotSelectAction(private var broadcast: MutableState<Timeslot>) :
	(Timeslot) -> Unit {
	override fun invoke(p1: Timeslot) {
		broadcast.value = p1
	}
}
