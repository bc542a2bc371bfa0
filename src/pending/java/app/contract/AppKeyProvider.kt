/*
 * Adds an app key state to the configuration a provider exposes.
 */
package app.contract

import app.keys.KeyState

interface AppKeyProvider : ConfigProvider {
    val appKeyState: KeyState
}
