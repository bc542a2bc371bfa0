// Stands in for kotlin.collections.CollectionsKt (R8 name): k0 = toList.
package hk

object y_2 {
    fun <T> k0(elements: Iterable<T>): List<T> = elements.toList()
}
