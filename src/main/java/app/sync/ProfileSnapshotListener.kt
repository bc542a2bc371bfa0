/*
 * Logs any error from a document snapshot callback. Otherwise, when the snapshot is non-null and
 * a() is true, it maps the snapshot to a Profile.
 */
package app.sync

import com.google.firebase.firestore.FirebaseFirestoreException
import ru.mellerex.fat.burner.domain.entities.Profile
import tb.f_2
import tb.g_2

internal class ProfileSnapshotListener(private val userGateway: SyncRepository): g_2<Any>
{
	override fun a(snapshot: Any?, error: FirebaseFirestoreException?)
	{
		val documentSnapshot = snapshot as f_2?
		when
		{
			error != null -> userGateway.logger.logError(error)
			documentSnapshot != null && documentSnapshot.a() ->
			{
				// A null mapping result is dropped silently.
				documentSnapshot.d(Profile::class.java)?.let {
					userGateway.callbacks.onProfileLoaded(it)
				}
			}
		}
	}
}
