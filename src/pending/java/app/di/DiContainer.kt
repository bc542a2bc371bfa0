/*
 * Groups an instance registry and a mapping registry, each constructed with this container, plus a
 * SilentLogger read through logger.
 */
package app.di

import java.util.concurrent.ConcurrentHashMap
import logging.SilentLogger
import registry.InstanceRegistry
import registry.MappingRegistry

class DiContainer {

  val instanceRegistry = InstanceRegistry(this)
  val mappingRegistry = MappingRegistry(this)

  init {
    // Allocated but never kept.
    ConcurrentHashMap<String, Any>()
  }

  val logger = SilentLogger()
}
