// Stands in for androidx.compose.runtime.ComposablesKt: a = currentCompositeKeyHash, b = invalidApplier.
package j0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi

object i_2 {
    @OptIn(InternalComposeApi::class)
    fun a(composer: Composer): Int = composer.compoundKeyHash

    fun b(): Unit = error("Invalid applier")
}
