package ru.mellerex.fat.burner

import app.analytics.AnalyticsTrackerImpl

object ServiceFactory : Function2<gp.h_2, dp.a_2, Any> {
    /**
     * Returns a new AnalyticsTrackerImpl on each call; scope and parameters are ignored.
     */
    override fun invoke(scope: gp.h_2, parameters: dp.a_2): AnalyticsTrackerImpl {
        return AnalyticsTrackerImpl()
    }
}
