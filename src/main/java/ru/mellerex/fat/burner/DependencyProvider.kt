/*
 * Definition callback that ignores its scope and parameters and hands back the one
 * SchedulePresenterImpl given to its constructor each time.
 */
package ru.mellerex.fat.burner

import app.coach.SchedulePresenterImpl
import org.koin.core.scope.Scope

class DependencyProvider(val dependency: SchedulePresenterImpl) :
    Function2<Scope, dp.a_2, SchedulePresenterImpl> {
    override fun invoke(
        scope: Scope,
        parameters: dp.a_2
    ): SchedulePresenterImpl {
        return dependency
    }
}
