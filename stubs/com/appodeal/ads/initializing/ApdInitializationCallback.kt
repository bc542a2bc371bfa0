// Stand-in for Appodeal's initialisation callback and error (not served).
package com.appodeal.ads.initializing

fun interface ApdInitializationCallback {
    fun onInitializationFinished(errors: List<ApdInitializationError>?)
}

class ApdInitializationError(message: String) : Exception(message)
