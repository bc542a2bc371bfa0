/*
 * Maps a position to mapper's result for that list item; out-of-range indices throw.
 */
package app.screens

internal class IndexedItemMapper(private val mapper: IdentityFunction, private val items: List<Any>) :
    (Int) -> Any? {
    override fun invoke(i: Int): Any? = mapper.invoke(items[i])
}
