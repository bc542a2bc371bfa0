package coroutine

import rn.c0_2

/**
 * Markers are compared against state by reference, so each must remain one shared instance.
 */
object ContinuationStates {
    // Used in `state` for representing initial and final states
    @JvmField
    val REG = c0_2("STATE_REG")
    @JvmField
    val COMPLETED = c0_2("STATE_COMPLETED")
    @JvmField
    val CANCELLED = c0_2("STATE_CANCELLED")
}
