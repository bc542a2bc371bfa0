/*
 * Ignores the outcome of the finished task. If userDocument() is non-null, it calls d(3) on it and
 * passes the result to a LocalProfileListener for the same user.
 */
package app.sync

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseUser

internal class ProfileFetchListener(
	private val user: FirebaseUser,
	private val userGateway: SyncRepository
) : OnCompleteListener<Any?>
{
	override fun onComplete(task: Task<Any?>)
	{
		userGateway.userDocument()?.d(3)?.addOnCompleteListener(
			LocalProfileListener(user, userGateway)
		)
	}
}
