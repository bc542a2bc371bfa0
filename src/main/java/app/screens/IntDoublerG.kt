/*
 * Casts any Number to Int and then doubles it; non-numbers throw.
 */
package app.screens

class IntDoublerG private constructor() : (Any) -> Any {
    override fun invoke(p1: Any): Any = (p1 as Number).toInt() * 2

    companion object {
        val instance = IntDoublerG()
    }
}
