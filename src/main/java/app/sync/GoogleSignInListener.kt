/*
 * Reacts to a finished AuthResult task. Success logs a Google sign-in; failure logs any exception
 * and reports AUTH_GOOGLE_CANCEL to the repository's callbacks.
 */
package app.sync

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.AuthResult
import com.google.android.gms.tasks.Task
import app.coach.AuthOutcome

internal class GoogleSignInListener(private val userGateway: SyncRepository): OnCompleteListener<AuthResult>
{
	override fun onComplete(task: Task<AuthResult>)
	{
		if (task.isSuccessful) userGateway.logger.logGoogleSignIn()
		else
		{
			task.exception?.let {
				userGateway.logger.logError(it)
			}
			// Sent even when the failed task carries no exception.
			userGateway.callbacks.onErrorReceived(AuthOutcome.AUTH_GOOGLE_CANCEL)
		}
	}
}
