// Stands in for the compiled form of resourceLabelButton (ButtonsKt): explicit composer and defaults mask.
package app.measure.dialogs

import androidx.compose.runtime.Composer
import g0.Defaults
import j0.call

@Suppress("UNUSED_PARAMETER")
fun resourceLabelButton(
    textRes: Int, iconRes: Int, enabled: Boolean, colorRes: Int?, action: () -> Unit,
    composer: Composer, changed: Int, default: Int,
): Unit = call(composer) {
    val d = Defaults(default)
    resourceLabelButton(textRes, iconRes, d.pick(2, enabled, true), d.pick(3, colorRes, null), action)
}
