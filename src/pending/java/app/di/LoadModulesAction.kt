/*
 * Defers a loadModules call on the given loader as a no-argument function.
 */
package app.di

import modules.Module

class LoadModulesAction(val loader: ModuleLoader, val modules: List<Module>) : () -> Unit {

  override fun invoke() = loader.loadModules(modules)
}
