/*
 * Definition callback that ignores scope and parameters and returns the same SyncRepository it was
 * constructed with on every call.
 */
package ru.mellerex.fat.burner

import app.sync.SyncRepository
import org.koin.core.scope.Scope

class ConfigProvider(
    val dependency: SyncRepository
) : Function2<Scope, dp.a_2, SyncRepository> {
    override fun invoke(scope: Scope, parameters: dp.a_2): SyncRepository {
        return dependency
    }
}
