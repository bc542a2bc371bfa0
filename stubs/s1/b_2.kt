// Stands in for androidx.compose.ui.res.ColorResources_androidKt: a = colorResource(id, composer).
package s1

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import j0.call

object b_2 {
    fun a(id: Int, composer: Composer): Color = call(composer) { colorResource(id) }
}
