/*
 * Ignores its argument and reports the repository's current user, which may be null, to
 * onUserLoaded.
 */
package app.sync

internal class UserRefreshCallback(private val repository: SyncRepository) : (Void?) -> Unit {
    override fun invoke(value: Void?) {
        repository.callbacks.onUserLoaded(repository.currentUser())
    }
}
