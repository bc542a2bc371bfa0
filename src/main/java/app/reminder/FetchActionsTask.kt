/*
 * Starts a query on the user's "actions" collection and passes a successful result through
 * SnapshotToActionsMapper and PassiveTrackerFilter into ActionsListCallback, which stores the list
 * on the model and then runs the callback. If getUserDocument returns null, the safe calls skip
 * the whole query, so this code never runs the callback.
 */
package app.reminder

import app.sync.PassiveTrackerFilter
import app.sync.SnapshotToActionsMapper
import com.amazon.aps.ads.c_2
import com.criteo.publisher.k0_2

class FetchActionsTask(
    private val model: ReminderScheduler,
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val repository = model.getRepository()
        val filter = PassiveTrackerFilter(
            ActionsListCallback(model, callback)
        )
        // Loads up to 100 stored actions and hands them to the callback
        repository.getUserDocument()
            ?.collection("actions")
            ?.e()
            ?.d(100L)
            ?.c(3)
            ?.addOnFailureListener(k0_2(repository, 6))
            ?.addOnSuccessListener(c_2(SnapshotToActionsMapper(filter), 7))
    }
}
