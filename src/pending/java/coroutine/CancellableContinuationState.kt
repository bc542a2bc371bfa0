/*
 * Keeps a continuation's state in one volatile field changed only by compare-and-set through
 * stateUpdater. Resume values collect in an immutable list that decideResume replaces on each add,
 * while c and invoke move any state but COMPLETED to CANCELLED, after which adds report 2.
 */
package coroutine

import coroutine.ContinuationStates.CANCELLED
import coroutine.ContinuationStates.COMPLETED
import coroutine.ContinuationStates.REG
import mn.b2_2
import mn.g_2
import mn.i_2
import rn.z_2
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext

class CancellableContinuationState<R> :
    g_2(), Resumable<R>, b2_2 {

    @Volatile
    private var state: Any? = null

    override val context: CoroutineContext
        get() = TODO()

    override fun a(segment: z_2<*>, index: Int) {
    }

    override fun tryResume(value: Any, idempotent: Any?): Boolean {
        return when (decideResume(value)) {
            0 -> true
            else -> false
        }
    }

    /**
     * Loops until its CAS lands, so a racing append fails its own CAS and rereads CANCELLED.
     */
    override fun c(cause: Throwable?) {
        while (true) {
            val s = stateUpdater[this]
            if (s === COMPLETED) return
            if (stateUpdater.compareAndSet(this, s, CANCELLED)) return
        }
    }

    /**
     * Atomically adds [value] to the state: returns 1 once it is stored,
     * 2 when cancelled and 3 when already completed.
     */
    fun decideResume(value: Any): Int {
        // An i_2 state spins until it changes; REG becomes a one-element list and a list is copied
        // with the value appended, e.g. adding a then b leaves [a, b]. A new list per add lets the
        // CAS catch racing changes by reference.
        while (true) {
            val s = stateUpdater[this]
            when {
                s is i_2<*> -> continue
                s == COMPLETED || s is CancellableContinuationState<*>.Cancelled -> return 3
                s == CANCELLED -> return 2
                s == REG -> {
                    val list = listOf(value)
                    if (stateUpdater.compareAndSet(this, s, list)) return 1
                    if (stateUpdater.get(this) === s) continue // retry after a spurious CAS failure
                }
                s is List<*> -> {
                    val list = s + value
                    if (stateUpdater.compareAndSet(this, s, list)) return 1
                    if (stateUpdater.get(this) === s) continue // retry after a spurious CAS failure
                }
                else -> error("Unexpected state: $s")
            }
        }
    }

    inner class Cancelled

    override fun invoke(cause: Throwable?) {
        c(cause)
    }

    companion object {
        /**
         * newUpdater finds the volatile field named state by reflection, so that field must keep
         * its name and stay volatile.
         */
        @JvmField
        val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(
            CancellableContinuationState::class.java, Any::class.java, "state"
        )
    }

}
