/*
 * Declares a disposable source that exposes a StoreState through its store property.
 */
package app.store

import app.lifecycle.Disposable
import app.state.StoreState

interface StoreProvider : Disposable {
    val store: StoreState
}
