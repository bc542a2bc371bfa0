/*
 * Handles updates from the recent-actions query that SyncRepository.refreshListeners registers. An
 * error is logged, and otherwise a snapshot is mapped to actions for onScheduleLoaded. In both
 * cases it then calls onLoading and sets loaded to true, which lets SyncRepository.showDateRange
 * run again.
 */
package app.sync

import com.google.firebase.firestore.FirebaseFirestoreException

internal class ProfileSnapshotListener2(private val repository: SyncRepository) : tb.g_2<tb.s_2> {
    override fun a(snapshot: tb.s_2?, exception: FirebaseFirestoreException?) {
        snapshot as tb.s_2?
        val view = repository.callbacks
        if (exception != null) {
            repository.logger.logError(exception)
        } else if (snapshot != null) {
            view.onScheduleLoaded(JournalMapper.toActions(snapshot))
        }
        view.onLoading()
        repository.loaded = true
    }
}
