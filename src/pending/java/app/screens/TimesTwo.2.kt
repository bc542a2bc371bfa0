/*
 * Maps an index to double its value, for example 3 to 6.
 */
package app.screens

private object TimesTwo : (Int) -> Int {

    override fun invoke(index: Int): Int = index * 2
}
