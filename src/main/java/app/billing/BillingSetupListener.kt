/*
 * Turns billing-client setup callbacks into a coroutine result: setup completion resumes it with
 * the response code, and disconnection cancels it.
 */
package app.billing

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class BillingSetupListener(
    private val continuation: CancellableContinuation<Int>
) : BillingClientStateListener {

    override fun onBillingSetupFinished(result: BillingResult) {
        // Resuming an already completed continuation would throw, so later setup callbacks are
        // ignored.
        if (!continuation.isCompleted)
            continuation.resume(result.responseCode)
    }

    override fun onBillingServiceDisconnected() {
        continuation.cancel(null)
    }
}
