/*
 * Reacts to a finished AuthResult task. Success logs a guest sign-in; failure logs any exception
 * and reports AUTH_GUEST through the repository's callbacks.
 */
package app.sync

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.AuthResult
import com.google.android.gms.tasks.Task
import app.coach.AuthOutcome

internal class GuestSignInListener(private val userGateway: SyncRepository): OnCompleteListener<AuthResult>
{
	override fun onComplete(task: Task<AuthResult>)
	{
		if (task.isSuccessful) userGateway.logger.logGuestSignIn()
		else
		{
			task.exception?.let {
				userGateway.logger.logError(it)
			}
			// Sent even when the exception is null.
			userGateway.callbacks.onErrorReceived(AuthOutcome.AUTH_GUEST)
		}
	}
}
