// Stands in for androidx.compose.runtime.Updater: set(composer, value, block) as compiled code calls it.
package app.compose

object Updater {
    fun <V> set(composer: androidx.compose.runtime.Composer, value: V, block: Function2<*, V, Unit>) =
        j0.t3_2.b(composer, value, block)
}
