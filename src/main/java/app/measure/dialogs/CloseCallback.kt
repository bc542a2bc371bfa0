package app.measure.dialogs

import x0.q_2

/**
 * Calls dialog.a() once for each invocation, including repeated ones.
 */
class CloseCallback(private val dialog: q_2) : () -> Unit {
    override fun invoke() { dialog.clearFocus() }
}
