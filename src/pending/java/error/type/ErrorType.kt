/*
 * Implements j1_2 with empty collections, false from c() and constant results elsewhere. Its text
 * is built once, at construction, and toString returns it.
 */
package error.type

import jl.z0_2

import zm.i0_2
import zm.j1_2

class ErrorType(val module: h_2, vararg val formatParams: String) : j1_2 {
    override fun getParameters(): List<z0_2> {
        return emptyList()
    }

    override fun c(): Boolean = false

    override fun g(): Collection<i0_2> = emptyList()

    override fun n(): gl.l_2 = gl.e_2.f

    override fun b(): jl.g_2 {
        return i_2.c
    }


    /**
     * Formats in two steps: formatParams fill module.b first, and that result fills the outer %s
     * unchanged.
     */
    val message = "[Error type: %s]".format(module.b.format(*formatParams))


    override fun toString() = message
}
