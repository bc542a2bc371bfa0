// Stands in for androidx.compose.material.IconKt: a = Icon(painter or image vector, contentDescription, modifier, tint, composer, changed, default).
package g0

import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import j0.call

object g2_2 {
    /**
     * changed is never used; call always hands the content 0 in its place.
     */
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Any, composer: Composer, changed: Int, default: Int) =
        call(composer) {
            val d = Defaults(default)
            Icon(
                painter, contentDescription, d.modifier(2, modifier),
                if (d[3]) LocalContentColor.current.copy(alpha = LocalContentAlpha.current) else d.color(3, tint),
            )
        }

    fun a(imageVector: ImageVector?, contentDescription: String?, modifier: Modifier?, tint: Any, composer: Composer, changed: Int, default: Int) =
        call(composer) {
            val d = Defaults(default)
            Icon(
                imageVector!!, contentDescription, d.modifier(2, modifier),
                if (d[3]) LocalContentColor.current.copy(alpha = LocalContentAlpha.current) else d.color(3, tint),
            )
        }
}
