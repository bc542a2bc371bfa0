// Stands in for androidx.compose.runtime.Updater: b = set(composer, value, block).
package j0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object t3_2 {
    @Suppress("UNCHECKED_CAST")
    fun <V> b(composer: Composer, value: V, block: Function2<*, V, Unit>) =
        Updater<Any?>(runtime.Composer.unwrap(composer)).set(value, block as Any?.(V) -> Unit)
}
