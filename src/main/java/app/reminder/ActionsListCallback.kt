/*
 * Takes a loaded list of actions, stores it on the scheduler model, then runs the callback.
 */
package app.reminder

import ru.mellerex.fat.burner.domain.entities.Action

class ActionsListCallback(
    private val model: ReminderScheduler,
    private val callback: () -> Unit
) : Function1<List<Action>, Unit> {

    override fun invoke(list: List<Action>) {
        model.actions = list
        callback()
    }
}
