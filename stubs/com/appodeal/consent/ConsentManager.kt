// Stand-in for Appodeal's consent manager (not served): there is no consent service, so every consent info request fails.
package com.appodeal.consent

import android.content.Context

object ConsentManager {
    fun requestConsentInfoUpdate(
        @Suppress("UNUSED_PARAMETER") context: Context,
        appKey: String,
        listener: ConsentInfoUpdateListener
    ) {
        listener.onFailedToUpdateConsentInfo(ConsentManagerError("No consent service for app key $appKey"))
    }
}

abstract class ConsentInfoUpdateListener {
    open fun onConsentInfoUpdated(consent: Consent) {}

    open fun onFailedToUpdateConsentInfo(error: ConsentManagerError) {}
}

class Consent private constructor()

class ConsentManagerError(message: String) : Exception(message)
