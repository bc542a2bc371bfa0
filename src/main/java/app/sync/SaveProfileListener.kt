/*
 * Finishes SyncRepository.syncProfile for a non-null profile. A successful result is mapped to
 * actions for onScheduleLoaded, and a failed task skips that step. In both cases listeners are
 * reattached, then the profile is reported, then the current user.
 */
package app.sync

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import ru.mellerex.fat.burner.domain.entities.Profile

internal class SaveProfileListener(
    private val repository: SyncRepository,
    private val profile: Profile
) : OnCompleteListener<tb.s_2> {
    override fun onComplete(task: Task<tb.s_2>) {
        val actions = task.takeIf { it.isSuccessful }?.result as tb.s_2?
        val view = repository.callbacks
        if (actions != null) view.onScheduleLoaded(JournalMapper.toActions(actions))
        repository.refreshListeners()
        view.onProfileLoaded(profile)
        view.onUserLoaded(repository.currentUser())
    }
}
