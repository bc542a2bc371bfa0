package app.sync

import app.analytics.AnalyticsTracker
import app.contract.AppKeyProvider
import app.contract.ConfigProvider

/**
 * Uses getAppKeyState when owner is an AppKeyProvider; otherwise uses the default scope from
 * getConfig, which can throw.
 */
internal class KoinOwnerProvider(private val owner: ConfigProvider) : () -> AnalyticsTracker {
    override fun invoke(): AnalyticsTracker = (
        if (owner is AppKeyProvider) owner.getAppKeyState()
        else owner.getConfig().instanceRegistry.defaultScope
        ).resolve(
            null,
            AnalyticsTracker::class,
            null
        )
}
