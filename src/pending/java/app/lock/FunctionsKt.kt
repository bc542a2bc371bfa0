/*
 * Lets a ValueSource be called with an Action2, returning the result of its own invoke().
 */
package app.lock

import app.action.Action2

fun <T : Any> ValueSource<T>.invokeFunction(p: Action2): T {
    return invoke()
}
