// Stands in for an R8 outline of compiled Compose layout code: d runs the modifier materializer, then opens the content group.
package androidx.appcompat.widget

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater

object c_2 {
    fun d(
        changed: Int, materializer: (SkippableUpdater<Any>, Composer, Int) -> Unit, updater: SkippableUpdater<Any>,
        composer: Composer, key: Int,
    ) {
        materializer(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }
}
