package app.sync

import app.coach.AuthOutcome
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.UserProfileChangeRequest

/**
 * Completion of linking the anonymous user with a Google account. On success the account name
 * becomes the display name and the user is reported again, as linking keeps the uid.
 */
internal class LinkCredentialListener(
    private val userGateway: SyncRepository,
    private val accountName: String?
) : OnCompleteListener<AuthResult> {
    override fun onComplete(task: Task<AuthResult>) {
        if (task.isSuccessful) {
            userGateway.logger.logGoogleSignIn()
            userGateway.callbacks.onCompleted()
            task.result.user
                ?.updateProfile(UserProfileChangeRequest.Builder().setDisplayName(accountName).build())
                ?.addOnSuccessListener(UserRefreshCallback(userGateway))
        } else {
            task.exception?.let { userGateway.logger.logError(it) }
            // An account already linked to another user gets its own message.
            userGateway.callbacks.onErrorReceived(
                if (task.exception is FirebaseAuthUserCollisionException) AuthOutcome.AUTH_LINK_USED
                else AuthOutcome.AUTH_LINK
            )
        }
    }
}
