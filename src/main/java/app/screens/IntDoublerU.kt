/*
 * Single shared instance that doubles the Int part of a number: 3.9 gives 6.
 */
package app.screens

class IntDoublerU private constructor() : (Any) -> Any {
    override fun invoke(p1: Any): Any = (p1 as Number).toInt() * 2

    companion object {
        val instance = IntDoublerU()
    }
}
