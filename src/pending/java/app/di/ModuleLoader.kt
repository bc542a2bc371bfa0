/*
 * Loads modules into its own DiContainer and can ask that container to create eager instances.
 * loadModules first flattens the given modules together with everything they include. It then
 * copies each module's mappings and aliases into the mapping registry, and only afterwards adds
 * each module's instances to the instance registry. allowOverride is true, so a repeated mapping
 * key is replaced and logged at INFO.
 */
package app.di

import com.google.android.play.core.assetpacks.o0_2
import logging.LogLevel2
import modules.Module
import modules.ModuleErrors

class ModuleLoader {

// -----------------------------------------------------------------------------------------------
// PUBLIC INTERFACE: DYNAMIC
// -----------------------------------------------------------------------------------------------

  val container = DiContainer()

// -----------------------------------------------------------------------------------------------
// PUBLIC INTERFACE: CONFIGURATION ACTIONS
// -----------------------------------------------------------------------------------------------

  val allowOverride = true

  fun createEagerInstances() {
    val logger = container.logger
    logger.log(LogLevel2.INFO, "create eager instances ...")
    // Both branches call createEagerInstances exactly once. The DEBUG branch wraps the call in
    // o0_2.c and logs result.c, which must be a Number or the cast fails.
    if (logger.isEnabled(LogLevel2.DEBUG)) {
      val result = o0_2.c {
        container.mappingRegistry.createEagerInstances()
      }
      logger.debug("eager instances created in ${(result.c as Number).toDouble()} ms")
    } else {
      container.mappingRegistry.createEagerInstances()
    }
  }

  fun loadModules(modules: List<Module>) {
    // Collect the given modules and all modules they include, each only once.
    var allModules: Set<Module> = emptySet()
    var remaining = modules
    while (remaining.isNotEmpty()) {
      val head = remaining.firstOrNull() ?: error("Flatten - No head element in list")
      remaining = remaining.subList(1, remaining.size)
      // Skipping seen modules loads each module once and ends include cycles. For example, if A
      // includes B and C and B includes C, then A, B and C are added in that order and the second
      // C is skipped.
      if (head in allModules) continue
      val includedModules = head.includedModules
      if (includedModules.isEmpty()) {
        allModules = allModules + head
        continue
      }
      // Includes go to the end of the worklist, so they are handled after the modules already
      // pending.
      remaining = remaining + includedModules
      allModules = allModules + head
    }
    val mappingRegistry = container.mappingRegistry
    for (module in allModules) {
      for ((mappingKey, mapping) in module.definitions) {
        val allowOverride = allowOverride
        val mappings = mappingRegistry.mappings
        val containsKey = mappings.containsKey(mappingKey)
        val container = mappingRegistry.container
        val definition = mapping.definition
        if (containsKey) {
          if (allowOverride.not()) {
            ModuleErrors.duplicateMapping(mapping, mappingKey)
          }
          container.logger.log(LogLevel2.INFO, "Override Mapping '$mappingKey' with $definition")
        }
        if (container.logger.isEnabled(LogLevel2.DEBUG)) {
          val msg = "add mapping '$mappingKey' for $definition"
          container.logger.debug(msg)
        }
        // Last write wins. Set.plus keeps insertion order, so a module reached later overrides an
        // earlier one for the same key.
        mappings[mappingKey] = mapping
      }
      mappingRegistry.aliases.addAll(module.aliases)
    }
    val instanceRegistry = container.instanceRegistry
    for (module in allModules) {
      instanceRegistry.instances.addAll(module.instances)
    }
  }
}
