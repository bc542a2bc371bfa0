package app.coroutine

import lk.a_2
import mn.g1_2
import mn.u_2
import rn.y_2

public object SuspendRunner {
    // Runs the block right away; returns its result, the suspension marker, or rethrows its failure.
    @JvmStatic
    public fun runInScope(context: y_2, scope: y_2, block: (y_2, y_2) -> Any?): Any? {
        // A throw is wrapped in u_2 instead of escaping, so h0 still receives it before it is
        // rethrown.
        val result: Any? = try {
            block(scope, context)
        } catch (e: Throwable) {
            u_2(false, e)
        }
        var value: Any? = a_2.COROUTINE_SUSPENDED
        if (result !== value) {
            val state = context.h0(result)
            // g1_2.b also gives back the suspension marker.
            if (state !== g1_2.b) {
                if (state is u_2) {
                    throw state.a
                }
                value = g1_2.a(state)
            }
        }
        return value
    }

}
