package enums

/**
 * Enums kept as ints, numbered from 1 in declaration order.
 */
object IntEnums {
    @JvmStatic
    fun values(count: Int): IntArray = IntArray(count) { it + 1 }
}
