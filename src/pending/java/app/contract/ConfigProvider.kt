/*
 * Declares an object that exposes a DiContainer as its config.
 */
package app.contract

import app.di.DiContainer

interface ConfigProvider {
    val config: DiContainer
}
