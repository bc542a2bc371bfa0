// Stands in for androidx.compose.material.ProgressIndicatorKt: LinearProgressIndicator(modifier, color, backgroundColor, strokeCap) with an explicit composer and defaults mask.
package app.ui

import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import g0.Defaults
import j0.call

/**
 * Nothing here reads changed, unlike the compiled LinearProgressIndicator, which uses it to decide
 * whether it may skip.
 */
@Suppress("UNUSED_PARAMETER")
fun LinearProgress(modifier: Modifier?, color: Color, backgroundColor: Long, strokeCap: Int, composer: Composer, changed: Int, default: Int) =
    call(composer) {
        val d = Defaults(default)
        val c = if (d[1]) MaterialTheme.colors.primary else color
        LinearProgressIndicator(
            d.modifier(0, modifier), c,
            if (d[2]) c.copy(alpha = ProgressIndicatorDefaults.IndicatorBackgroundOpacity) else Color(backgroundColor.toULong()),
            if (d[3]) StrokeCap.Butt else listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[strokeCap],
        )
    }
