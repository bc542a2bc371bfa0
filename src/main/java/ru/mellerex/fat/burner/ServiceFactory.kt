/*
 * Definition callback that builds a fresh AnalyticsTrackerImpl on each invocation, ignoring scope
 * and parameters.
 */
package ru.mellerex.fat.burner

import app.analytics.AnalyticsTrackerImpl
import org.koin.core.scope.Scope

object ServiceFactory : Function2<Scope, dp.a_2, Any> {
    override fun invoke(scope: Scope, parameters: dp.a_2): AnalyticsTrackerImpl {
        return AnalyticsTrackerImpl()
    }
}
