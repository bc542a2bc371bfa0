// Stands in for kotlin.collections.EmptyMap (R8 name): b = emptyMap().
package hk

object b0_2 {
    @JvmField
    val b: Map<Any?, Any?> = emptyMap()
}
