// Stands in for kotlin.collections.SetsKt (R8 name): d = setOf(elements).
package hk

object p0_2 {
    @JvmStatic
    fun <T> d(elements: Array<out T>): Set<T> = setOf(*elements)
}
