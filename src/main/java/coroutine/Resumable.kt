/*
 * Declares an attempt to resume with a value, plus a coroutine context.
 */
package coroutine

import kotlin.coroutines.CoroutineContext

interface Resumable<R> {
    fun tryResume(value: Any, idempotent: Any?): Boolean

    val context: CoroutineContext
}
