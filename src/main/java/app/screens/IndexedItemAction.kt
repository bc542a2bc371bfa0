/*
 * Returns block's result for the item at the given index; an index out of range throws.
 */
package app.screens

class IndexedItemAction(private val block: (Any) -> Any, private val items: kotlin.collections.List<Any>) : (Int) -> Any {
    
    override fun invoke(p1: Int): Any {
        val item = items[p1]
        return block(item)
    }
}
