// Stands in for androidx.compose.material.SurfaceKt: a = Surface(modifier, shape, color, contentColor, border, elevation, content, composer, changed, default).
package g0

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import j0.call

object q6_2 {
    /**
     * changed is never used, and default bit 4 is not read, so border is passed as given, never
     * defaulted to null.
     */
    fun a(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, border: BorderStroke?, elevation: Float,
        content: (Composer, Int) -> Any?, composer: Composer, changed: Int, default: Int,
    ) = call(composer) {
        val d = Defaults(default)
        val background = if (d[2]) MaterialTheme.colors.surface else Color(color.toULong())
        Surface(
            d.modifier(0, modifier), if (d[1]) RectangleShape else shape!!, background,
            if (d[3]) contentColorFor(background) else Color(contentColor.toULong()),
            border, if (d[5]) 0.dp else elevation.dp,
        ) {
            content(currentComposer, 0)
        }
    }
}
