// Stand-in for AppMetrica analytics (not served): activation checks the API key as the SDK does; nothing is sent.
package io.appmetrica.analytics

import android.app.Application
import android.content.Context
import java.util.UUID

object AppMetrica {
    @JvmStatic
    fun activate(@Suppress("UNUSED_PARAMETER") context: Context, config: AppMetricaConfig) {
        require(runCatching { UUID.fromString(config.apiKey) }.isSuccess) { "Invalid API key ${config.apiKey}" }
    }

    @JvmStatic
    fun reportEvent(@Suppress("UNUSED_PARAMETER") eventName: String) = Unit

    @JvmStatic
    fun reportEvent(@Suppress("UNUSED_PARAMETER") eventName: String, @Suppress("UNUSED_PARAMETER") attributes: Map<String, Any>) = Unit

    @JvmStatic
    fun enableActivityAutoTracking(@Suppress("UNUSED_PARAMETER") application: Application) = Unit
}
