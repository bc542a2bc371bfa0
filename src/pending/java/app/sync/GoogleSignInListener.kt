package app.sync

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import app.coach.AuthOutcome

internal class GoogleSignInListener(private val userGateway: SyncRepository): OnCompleteListener<Any?>
{
	override fun onComplete(task: Task<Any?>)
	{
		if (task.isSuccessful) userGateway.logger.logGoogleSignIn()
		else
		{
			task.exception?.let {
				// Only logged when the task carries an exception.
				userGateway.logger.logError(it)
			}
			// Every failure, whatever its cause, is reported as a Google cancel.
			userGateway.callbacks.onAuthFailed(AuthOutcome.AUTH_GOOGLE_CANCEL)
		}
	}
}
