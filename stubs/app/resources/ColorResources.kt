// Stands in for androidx.compose.ui.res.ColorResources_androidKt: colorResource(id) with an explicit composer.
package app.resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object ColorResources {
    fun colorResource(id: Int, composer: Composer): Color = s1.b_2.a(id, composer)
}
