/*
 * Declares a factory that builds a Result.Handle from a Context2.
 */
package app.store

import app.result.Result
import app.context.Context2

interface StoreFactory {
    fun create(context: Context2): Result.Handle
}
