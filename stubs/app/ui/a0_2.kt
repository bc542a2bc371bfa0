// Stands in for androidx.compose.material.ColorsKt: a_6 = LocalColors, d = lightColors with a defaults mask.
package app.ui

import androidx.compose.material.Colors
import androidx.compose.material.lightColors
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color

object a0_2 {
    @JvmField
    val a_6: ProvidableCompositionLocal<Colors> = g0.a0_2.a_6

    /** The given colours go to primary, primaryVariant, secondary, secondaryVariant, onPrimary, onSecondary, onBackground and onSurface; a set bit in default keeps lightColors' own value there. */
    fun d(
        primary: Color, primaryVariant: Color, secondary: Color, secondaryVariant: Color,
        onPrimary: Color, onSecondary: Color, onBackground: Color, onSurface: Color, default: Int,
    ): Colors {
        val base = lightColors()
        fun pick(bit: Int, given: Color, own: Color) = if (default and (1 shl bit) != 0) own else given
        return lightColors(
            primary = pick(0, primary, base.primary),
            primaryVariant = pick(1, primaryVariant, base.primaryVariant),
            secondary = pick(2, secondary, base.secondary),
            secondaryVariant = pick(3, secondaryVariant, base.secondaryVariant),
            onPrimary = pick(7, onPrimary, base.onPrimary),
            onSecondary = pick(8, onSecondary, base.onSecondary),
            onBackground = pick(9, onBackground, base.onBackground),
            onSurface = pick(10, onSurface, base.onSurface),
        )
    }
}
