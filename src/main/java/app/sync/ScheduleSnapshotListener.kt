/*
 * Delivers schedule changes to the presenter. An error is logged; otherwise each entry of
 * snapshot.b() is converted with d(ScheduleItem::class.java), and entries that yield null are
 * dropped before onSchedulesLoaded.
 */
package app.sync

import com.google.firebase.firestore.FirebaseFirestoreException
import ru.mellerex.fat.burner.domain.entities.ScheduleItem

internal class ScheduleSnapshotListener(private val repository: SyncRepository) : tb.g_2<tb.s_2> {
    override fun a(snapshot: tb.s_2?, exception: FirebaseFirestoreException?) {
        snapshot as tb.s_2?
        if (exception != null) {
            repository.logger.logError(exception)
        } else if (snapshot != null) {
            val items = snapshot.b().mapNotNull { it.d(ScheduleItem::class.java) }
            repository.callbacks.onSchedulesLoaded(items)
        }
    }
}
