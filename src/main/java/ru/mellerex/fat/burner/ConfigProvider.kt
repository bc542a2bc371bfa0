package ru.mellerex.fat.burner

import app.sync.SyncRepository

class ConfigProvider(
    val dependency: SyncRepository
) : Function2<gp.h_2, dp.a_2, SyncRepository> {
    /**
     * Always returns the same repository it was built with, whatever the arguments.
     */
    override fun invoke(scope: gp.h_2, parameters: dp.a_2): SyncRepository {
        return dependency
    }
}
