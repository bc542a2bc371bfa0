// Stands in for kotlin.collections.ArraysKt (R8 name): h = asList.
package hk

object m_2 {
    fun <T> h(array: Array<out T>): List<T> = array.asList()
}
