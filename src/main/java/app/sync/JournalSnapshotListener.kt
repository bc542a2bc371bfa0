/*
 * Logs the error of a snapshot callback when there is one; otherwise maps a non-null snapshot to
 * Actions for onActionsLoaded.
 */
package app.sync

import com.google.firebase.firestore.FirebaseFirestoreException
import tb.g_2
import tb.s_2

internal class JournalSnapshotListener(private val userGateway: SyncRepository) : g_2<Any?>
{
	override fun a(snapshot: Any?, error: FirebaseFirestoreException?)
	{
		// The cast throws if a non-null snapshot is not an s_2.
		val querySnapshot = snapshot as s_2?
		when
		{
			error != null -> userGateway.logger.logError(error)
			querySnapshot != null -> userGateway.callbacks.onActionsLoaded(
				JournalMapper.toActions(querySnapshot)
			)
		}
	}
}
