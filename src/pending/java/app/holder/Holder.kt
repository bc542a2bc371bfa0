/*
 * Keeps one process-wide, mutable DiContainer reference that starts as null.
 */
package app.holder

import app.di.DiContainer

object Holder {

    @JvmField
    var cachedSettings: DiContainer? = null
}
