// Stands in for an R8 outline of compiled Compose layout code: e closes a layout (content group, node, Layout group, outer group).
package c3

import androidx.compose.runtime.Composer

object d_2 {
    fun e(composer: Composer) {
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
}
