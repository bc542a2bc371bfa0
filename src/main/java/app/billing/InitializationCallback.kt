/*
 * Resumes a suspended coroutine with the list of initialization errors that the ad SDK reports
 * when initialization finishes. The list may be null.
 */
package app.billing

import com.appodeal.ads.initializing.ApdInitializationCallback
import com.appodeal.ads.initializing.ApdInitializationError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class InitializationCallback(private val continuation: Continuation<List<ApdInitializationError>?>) :
    ApdInitializationCallback {
    override fun onInitializationFinished(errors: List<ApdInitializationError>?) {
        continuation.resume(errors)
    }
}
