/*
 * Doubles the Int value of a number; null or non-number input throws.
 */
package app.screens

class IntDoublerV private constructor() : (Any?) -> Any {
    override fun invoke(v: Any?): Any = (v as Number).toInt() * 2

    companion object {
        val instance = IntDoublerV()
    }
}
