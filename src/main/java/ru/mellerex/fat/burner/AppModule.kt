/*
 * Registers three root-scope definitions. The first is an analytics tracker built by
 * ServiceFactory. The other two are a schedule presenter and a ScheduleView-typed entry, both
 * backed by objects created once while the module is declared. Each definition is wrapped in a
 * factory and added to the module. When module.a is true, the factory is also queued in module.c
 * for creation at start.
 */
package ru.mellerex.fat.burner

import app.analytics.AnalyticsTracker

import app.coach.SchedulePresenter
import app.coach.SchedulePresenterImpl
import app.coach.ScheduleView

import app.sync.SyncRepository

object AppModule : Function1<cp.a_2, Unit> {

    override fun invoke(module: cp.a_2) {
        // инстансы-одиночки (Singletons)
        val serviceFactory = ServiceFactory
        val trackerType = AnalyticsTracker::class
        val rootScope = fp.b_2.c
        val trackerDefinition = zo.a_2(rootScope, trackerType, serviceFactory)
        val trackerFactory = ap.c_2(trackerDefinition)
        module.a(trackerFactory)
        val eagerInstances = module.c
        val createdAtStart = module.a
        if (createdAtStart) {
            eagerInstances.add(trackerFactory)
        }

        // One SchedulePresenterImpl is built here. The presenter definition and the SyncRepository
        // registered under the ScheduleView type both share that instance.
        SchedulePresenterImpl().also { dep ->
            val presenterProvider = DependencyProvider(dep)
            val presenterType = SchedulePresenter::class
            val presenterDefinition = zo.a_2(rootScope, presenterType, presenterProvider)
            val presenterFactory = ap.c_2(presenterDefinition)
            module.a(presenterFactory)
            if (createdAtStart) {
                eagerInstances.add(presenterFactory)
            }

            val repository = SyncRepository(dep)
            val repositoryProvider = ConfigProvider(repository)
            val viewType = ScheduleView::class
            val viewDefinition = zo.a_2(rootScope, viewType, repositoryProvider)
            val viewFactory = ap.c_2(viewDefinition)
            module.a(viewFactory)
            if (createdAtStart) {
                eagerInstances.add(viewFactory)
            }
        }
    }

}
