/*
 * Maps an integer to twice its value, so 21 becomes 42; overflow wraps silently.
 */
package app.screens

object DoubleIntMapper : (Int) -> Int {

    override fun invoke(input: Int): Int = input * 2
}
