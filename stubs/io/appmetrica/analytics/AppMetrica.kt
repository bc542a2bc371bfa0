// Stand-in for AppMetrica analytics (not served): activation checks the API key as the SDK does; nothing is sent,
// reported events go to the Android log.
package io.appmetrica.analytics

import android.app.Application
import android.content.Context
import android.util.Log
import java.util.UUID

object AppMetrica {
    @JvmStatic
    fun activate(@Suppress("UNUSED_PARAMETER") context: Context, config: AppMetricaConfig) {
        require(runCatching { UUID.fromString(config.apiKey) }.isSuccess) { "Invalid API key ${config.apiKey}" }
    }

    @JvmStatic
    fun reportEvent(eventName: String) {
        Log.i("AppMetrica", eventName)
    }

    @JvmStatic
    fun reportEvent(eventName: String, attributes: Map<String, Any>) {
        Log.i("AppMetrica", "$eventName $attributes")
    }

    @JvmStatic
    fun enableActivityAutoTracking(@Suppress("UNUSED_PARAMETER") application: Application) = Unit
}
