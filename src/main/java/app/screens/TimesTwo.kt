/*
 * Stateless singleton function that doubles an Int; for example, 21 gives 42.
 */
package app.screens

object TimesTwo : (Int) -> Int {
    override fun invoke(it: Int): Int = it * 2
}
