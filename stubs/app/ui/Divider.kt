// Stands in for androidx.compose.material.DividerKt: Divider(modifier, color, thickness, startIndent) with an explicit composer and defaults mask.
package app.ui

import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import g0.Defaults
import j0.call

/**
 * Nothing here reads changed, unlike the compiled Divider, which uses it to decide whether it may
 * skip.
 */
@Suppress("UNUSED_PARAMETER")
fun Divider(modifier: Modifier?, color: Long, thickness: Float, startIndent: Float, composer: Composer, changed: Int, default: Int) =
    call(composer) {
        val d = Defaults(default)
        Divider(
            d.modifier(0, modifier), if (d[1]) MaterialTheme.colors.onSurface.copy(alpha = 0.12f) else Color(color.toULong()),
            d.pick(2, thickness, 1f).dp, d.pick(3, startIndent, 0f).dp,
        )
    }
