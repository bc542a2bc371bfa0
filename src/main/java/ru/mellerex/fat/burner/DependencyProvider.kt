package ru.mellerex.fat.burner

import app.coach.SchedulePresenterImpl

class DependencyProvider(val dependency: SchedulePresenterImpl) :
    Function2<gp.h_2, dp.a_2, SchedulePresenterImpl> {
    override fun invoke(
        scope: gp.h_2,
        parameters: dp.a_2
    ): SchedulePresenterImpl {
        // Always returns the instance passed in; scope and parameters are ignored.
        return dependency
    }
}
