// Stands in for kotlin.collections.CollectionsKt (R8 name): f = listOf(element).
package hk

object p_2 {
    fun <T> f(element: T): List<T> = listOf(element)
}
