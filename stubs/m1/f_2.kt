// Stands in for androidx.compose.ui.layout.ContentScale; a_2 is its Companion (a = Crop).
package m1

import androidx.compose.ui.layout.ContentScale

object f_2 {
    object a_2 {
        @JvmField
        val a: ContentScale = ContentScale.Crop
    }
}
