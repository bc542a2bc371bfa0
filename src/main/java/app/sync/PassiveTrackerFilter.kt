/*
 * Passes only the actions whose type is "tracker_passive" to the callback, in their original
 * order. An input with no match yields an empty list.
 */
package app.sync

import ru.mellerex.fat.burner.domain.entities.Action

internal class PassiveTrackerFilter(private val callback: (List<Action>) -> Unit) : (List<Action>) -> Unit {
    override fun invoke(actions: List<Action>) {
        val filtered = actions.filterTo(ArrayList<Action>()) { it.type == "tracker_passive" }
        callback(filtered)
    }
}
