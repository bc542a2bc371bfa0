/*
 * Resolves an AnalyticsTracker from Koin: a scope component uses its own scope, and any other
 * owner goes through getKoin().
 */
package app.sync

import app.analytics.AnalyticsTracker
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

internal class KoinOwnerProvider(private val owner: KoinComponent) : () -> AnalyticsTracker {
    override fun invoke(): AnalyticsTracker =
        if (owner is KoinScopeComponent) owner.scope.get(AnalyticsTracker::class, null, null)
        else owner.getKoin().get(AnalyticsTracker::class, null, null)
}
