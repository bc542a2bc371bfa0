/*
 * Turns the ad consent listener into a coroutine result. A successful update resumes the waiting
 * continuation with the consent, and a failed update resumes it with null, so the caller gets a
 * nullable value and never an exception.
 */
package app.billing

import com.appodeal.consent.Consent
import com.appodeal.consent.ConsentInfoUpdateListener
import com.appodeal.consent.ConsentManagerError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Обработчик для получения информации о соглашении на рекламу
 */

class ConsentCallback(private val continuation: Continuation<Consent?>) : ConsentInfoUpdateListener() {
    override fun onConsentInfoUpdated(consent: Consent) {
        super.onConsentInfoUpdated(consent)
        continuation.resume(consent)
    }

    override fun onFailedToUpdateConsentInfo(error: ConsentManagerError) {
        super.onFailedToUpdateConsentInfo(error)
        continuation.resume(null)
    }
}
