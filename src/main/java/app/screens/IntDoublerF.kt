/*
 * Shared stateless function that truncates a number to Int and doubles it, so 2.7 gives 4.
 */
package app.screens

class IntDoublerF private constructor() : (Any) -> Any {
    override fun invoke(p1: Any): Any = (p1 as Number).toInt() * 2

    companion object {
        val instance = IntDoublerF()
    }
}
