// The app's own textButton (app.measure.dialogs) under the name compiled code calls it by: labeled takes an explicit composer and the compiled defaults mask.
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import app.coach2.LocalColors
import app.measure.dialogs.textButton
import g0.Defaults
import j0.call

object TextButtons {
    fun labeled(
        text: String, modifier: Modifier?, enabled: Boolean, textColor: Long, icon: Painter?, onClick: () -> Unit,
        composer: Composer, changed: Int, default: Int,
    ) = call(composer) {
        val d = Defaults(default)
        textButton(
            text, d.modifier(1, modifier), d.pick(2, enabled, true),
            if (d[3]) LocalColors.current.buttonLinkContent else Color(textColor.toULong()), icon, onClick,
        )
    }
}
