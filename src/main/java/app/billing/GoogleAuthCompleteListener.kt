/*
 * Handles the completion of a Google task. On failure it logs any exception and shows EXIT_GOOGLE,
 * and in every case it then invokes the optional callback.
 */
package app.billing

import app.coach.AuthOutcome
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class GoogleAuthCompleteListener(
    private val owner: GoogleAuthController,
    private val callback: (() -> Unit)?
) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        if (task.isSuccessful.not()) {
            task.exception?.let { owner.presenter.analytics.logError(it)
        }
        owner.presenter.showError(AuthOutcome.EXIT_GOOGLE)
        }
        callback?.invoke()
    }
}
