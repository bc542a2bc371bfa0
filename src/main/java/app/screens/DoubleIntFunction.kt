/*
 * Shared function object returning twice its Int argument, for example 5 to 10.
 */
package app.screens

internal val DoubleIntFunction = object : (Int) -> Int {
    override fun invoke(value: Int): Int = value * 2
}
