package app.sync

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import app.coach.AuthOutcome

internal class GuestSignInListener(private val userGateway: SyncRepository): OnCompleteListener<Any?>
{
	override fun onComplete(task: Task<Any?>)
	{
		if (task.isSuccessful) userGateway.logger.logGuestSignIn()
		else
		{
			task.exception?.let {
				userGateway.logger.logError(it)
			}
			// Every failure, whatever its cause, is reported as a guest failure.
			userGateway.callbacks.onAuthFailed(AuthOutcome.AUTH_GUEST)
		}
	}
}
