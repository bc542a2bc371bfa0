/*
 * Turns the sign-in activity result into either an account for onAccount or an error shown through
 * the owner's presenter. A non-OK result code is treated as a cancellation. An OK result is read
 * with GoogleSignIn, and its task decides between success and the failure outcomes.
 */
package app.billing

import android.app.Activity
import androidx.activity.result.ActivityResult
import app.coach.AuthOutcome
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes

class GoogleSignInResultHandler(
    private val owner: GoogleAuthController,
    private val onAccount: (GoogleSignInAccount) -> Unit
) : (ActivityResult) -> Unit {
    override fun invoke(activityResult: ActivityResult) {
        if (activityResult.resultCode != Activity.RESULT_OK) {
            owner.presenter.showError(AuthOutcome.AUTH_GOOGLE_CANCEL)
            return
        }

        val task = GoogleSignIn.getSignedInAccountFromIntent(activityResult.data)
        if (task.isSuccessful) {
            try {
                // getResult can still throw ApiException, which is logged and shown as
                // AUTH_GOOGLE.
                onAccount.invoke(task.getResult(ApiException::class.java))
            } catch (apiException: ApiException) {
                owner.presenter.analytics.logError(apiException)
                owner.presenter.showError(AuthOutcome.AUTH_GOOGLE)
            }
        } else {
            // Only a NETWORK_ERROR status picks AUTH_GOOGLE; any other exception, or no exception
            // at all, picks AUTH_GOOGLE_CANCEL.
            val canceled = if (task.exception != null) {
                owner.presenter.analytics.logError(task.exception!!)
                (task.exception as? ApiException)?.statusCode == CommonStatusCodes.NETWORK_ERROR
            } else {
                false
            }
            owner.presenter.showError(
                if (canceled) AuthOutcome.AUTH_GOOGLE
                else AuthOutcome.AUTH_GOOGLE_CANCEL
            )
        }
    }
}
