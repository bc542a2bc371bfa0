/*
 * Defines the app's theme values and the AppTheme composable that applies them. Two top-level
 * values are built once: an icon font family and a material Typography whose styles pair base
 * sizes with the default font family. AppTheme resolves the dark flag, builds custom colors, text
 * styles, shapes and elevations, and provides them through four static composition locals. It then
 * builds material colors for the dark or light branch and passes them, with typography and shapes,
 * to n2_2.a along with content. The locals' factory defaults apply only where no AppTheme sits
 * above the reader.
 */
package app.coach2

import a2.c0_2
import com.vungle.warren.utility.e_2
import app.ui.a0_2
import androidx.compose.material.Shapes
import app.ui.b5_2
import androidx.compose.material.Typography
import app.ui.h8_2
import app.ui.n2_2
import androidx.compose.runtime.ProvidedValue
import j0.n0_2
import androidx.compose.runtime.staticCompositionLocalOf
import ru.mellerex.fat.burner.R
import v1.b0_2
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.material.Colors
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * Holds a single font, the icons_regular resource, passed with null and 14.
 */
@JvmField
val iconFontFamily: a2.t_2 = a2.t_2(hk.m_2.h(arrayOf<Font>(a2.s_2.b(R.font.icons_regular, null, 14))))

@JvmField
val typography: Typography = run {
    // Groups four Open Sans resources, each paired with a different c0_2 value and 12, and is
    // applied only to the six headings below.
    val openSans = a2.t_2(
        hk.m_2.h(
            arrayOf<Font>(
                a2.s_2.b(R.font.open_sans_semibold, c0_2.i, 12),
                a2.s_2.b(R.font.open_sans_medium, c0_2.h, 12),
                a2.s_2.b(R.font.open_sans_regular, c0_2.g, 12),
                a2.s_2.b(R.font.open_sans_light, c0_2.f, 12)
            )
        )
    )
    val defaultFontFamily = a2.m_2.b
    val baseStyle = h8_2.a_6

    // Default text styles, later bound to the default font family
    val heading1Base = v1.a(16777081, 0L, e_2.o(96), e_2.n(-1.5), 0L, null, baseStyle, null, c0_2.f, null, null)
    val heading2Base = v1.a(16777081, 0L, e_2.o(60), e_2.n(-0.5), 0L, null, baseStyle, null, c0_2.f, null, null)
    val heading3Base = v1.a(16777081, 0L, e_2.o(48), e_2.o(0), 0L, null, baseStyle, null, c0_2.g, null, null)
    val heading4Base = v1.a(16777081, 0L, e_2.o(34), e_2.n(0.25), 0L, null, baseStyle, null, c0_2.g, null, null)
    val heading5Base = v1.a(16777081, 0L, e_2.o(24), e_2.o(0), 0L, null, baseStyle, null, c0_2.g, null, null)
    val heading6Base = v1.a(16777081, 0L, e_2.o(20), e_2.n(0.15), 0L, null, baseStyle, null, c0_2.h, null, null)
    val subtitle1Base = v1.a(16777081, 0L, e_2.o(16), e_2.n(0.15), 0L, null, baseStyle, null, c0_2.g, null, null)
    val subtitle2Base = v1.a(16777081, 0L, e_2.o(14), e_2.n(0.1), 0L, null, baseStyle, null, c0_2.h, null, null)
    val body1Base = v1.a(16777081, 0L, e_2.o(16), e_2.n(0.5), 0L, null, baseStyle, null, c0_2.g, null, null)
    val body2Base = v1.a(16777081, 0L, e_2.o(14), e_2.n(0.25), 0L, null, baseStyle, null, c0_2.g, null, null)
    val buttonBase = v1.a(16777081, 0L, e_2.o(14), e_2.n(1.25), 0L, null, baseStyle, null, c0_2.h, null, null)
    val captionBase = v1.a(16777081, 0L, e_2.o(12), e_2.n(0.4), 0L, null, baseStyle, null, c0_2.g, null, null)
    // Each base differs only in the two numeric helpers and the c0_2 value; every one shares
    // 16777081 and baseStyle.
    val overlineBase = v1.a(16777081, 0L, e_2.o(10), e_2.n(1.5), 0L, null, baseStyle, null, c0_2.g, null, null)

    // The thirteen styles built here feed Typography below; button and subtitle1 are also read
    // back by AppTheme through typography.
    val heading1 = h8_2.a(heading1Base, defaultFontFamily)
    val heading2 = h8_2.a(heading2Base, defaultFontFamily)
    val heading3 = h8_2.a(heading3Base, defaultFontFamily)
    val heading4 = h8_2.a(heading4Base, defaultFontFamily)
    val heading5 = h8_2.a(heading5Base, defaultFontFamily)
    val heading6 = h8_2.a(heading6Base, defaultFontFamily)
    val subtitle1 = h8_2.a(subtitle1Base, defaultFontFamily)
    val subtitle2 = h8_2.a(subtitle2Base, defaultFontFamily)
    val body1 = h8_2.a(body1Base, defaultFontFamily)
    val body2 = h8_2.a(body2Base, defaultFontFamily)
    val button = h8_2.a(buttonBase, defaultFontFamily)
    val caption = h8_2.a(captionBase, defaultFontFamily)
    val overline = h8_2.a(overlineBase, defaultFontFamily)

    // Material Typography takes font family, h1 to h6, subtitle1, subtitle2, body1, body2, button,
    // caption, overline in that order. h1 to h6 are rewrapped with openSans and 1.2, body1 and
    // body2 with 1.5, and the other five pass through unchanged.
    Typography(
        defaultFontFamily,
        v1.a(16646111, 0L, 0L, 0L, e_2.m(1.2), null, heading1, openSans, null, null, null),
        v1.a(16646111, 0L, 0L, 0L, e_2.m(1.2), null, heading2, openSans, null, null, null),
        v1.a(16646111, 0L, 0L, 0L, e_2.m(1.2), null, heading3, openSans, null, null, null),
        v1.a(16646111, 0L, 0L, 0L, e_2.m(1.2), null, heading4, openSans, null, null, null),
        v1.a(16646111, 0L, 0L, 0L, e_2.m(1.2), null, heading5, openSans, null, null, null),
        v1.a(16646107, 0L, 0L, 0L, e_2.m(1.2), null, heading6, openSans, c0_2.g, null, null),
        subtitle1,
        subtitle2,
        v1.a(16646143, 0L, 0L, 0L, e_2.m(1.5), null, body1, null, null, null, null),
        v1.a(16646143, 0L, 0L, 0L, e_2.m(1.5), null, body2, null, null, null, null),
        button,
        caption,
        overline
    )
}

/**
 * Provides the app's custom colors, text styles, shapes and elevations and
 * wraps [content] in the themed material container.
 */
fun AppTheme(
    darkTheme: Boolean,
    content: (j0.k_2, Int) -> Unit,
    composer: j0.k_2?,
    changed: Int,
    defaults: Int
) {
    // May be replaced by the system setting when defaults bit 0 is set.
    var isDark = darkTheme
    var dirty = changed
    val restartComposer = composer!!.r(1810070695)
    // Example: changed 0 and defaults 0 give dirty 4 if m(isDark) is true, else 2; with defaults 1
    // the result is always 2.
    if (changed and 0xe == 0) {
        val darkFlags = if (defaults and 1 == 0 && restartComposer.m(isDark)) 4 else 2
        dirty = darkFlags or changed
    }
    // Bit 2 of defaults forces content's slot to 0x30 without asking C(content).
    if (defaults and 2 != 0) {
        dirty = dirty or 0x30
    } else if (changed and 0x70 == 0) {
        dirty = dirty or if (restartComposer.C(content)) 32 else 16
    }
    // 0x5b equals 18 only when the dark slot is 2, content slot is 16 and bits 0, 3 and 6 are
    // clear. In that case, and if b() is true, the whole body is skipped.
    if (dirty and 0x5b == 18 && restartComposer.b()) {
        restartComposer.j()
    } else {
        restartComposer.x0()
        // A rerun sets bit 0 of changed, and then the default is not recomputed from the system.
        if (changed and 1 != 0 && !restartComposer.b0()) {
            restartComposer.j()
            if (defaults and 1 != 0) {
                dirty = dirty and 0xe.inv()
            }
        } else if (defaults and 1 != 0) {
            // Default value: follow the system setting
            isDark = t.z_2.a(restartComposer)
            // Clears the dark slot because isDark no longer comes from the caller.
            dirty = dirty and 0xe.inv()
        }
        restartComposer.V()

        // The third and fourth entries both read R.color.primary; the last is the error color of
        // the Colors found under a0_2.a_6.
        val customColorsPalette = CustomColors(
            s1.b_2.a(R.color.textPrimary, restartComposer),
            s1.b_2.a(R.color.onColored, restartComposer),
            s1.b_2.a(R.color.primary, restartComposer),
            s1.b_2.a(R.color.primary, restartComposer),
            (restartComposer.F(a0_2.a_6) as Colors).error
        )
        val customTypography = CustomTypography(typography.button.withDefaultTextStyle(), typography.subtitle1.withDefaultTextStyle())
        val circleShape = c0.g_2.a
        // The first two entries share the same circleShape instance.
        val customShapes = CustomShapes(circleShape, circleShape, c0.g_2.b(16f, 16f, 0.0f, 12))
        val customElevation = CustomElevation(0f, 0f)

        // Copies the resolved values so the lambda sees this pass's state, not later changes to
        // isDark or dirty.
        val themeDark = isDark
        val themeDirty = dirty
        val themedContent: (j0.k_2, Int) -> Unit = { innerComposer, innerChanged ->
            if (innerChanged and 0xb == 2 && innerComposer.b()) {
                innerComposer.j()
            } else {
                val colors: Colors
                if (themeDark) {
                    innerComposer.z(-2102452865)
                    val primary = s1.b_2.a(R.color.primary, innerComposer)
                    val primaryDark = s1.b_2.a(R.color.primaryDark, innerComposer)
                    val onPrimary = s1.b_2.a(R.color.onPrimary, innerComposer)
                    val secondary = s1.b_2.a(R.color.secondary, innerComposer)
                    val secondaryDark = s1.b_2.a(R.color.secondaryDark, innerComposer)
                    val onSecondary = s1.b_2.a(R.color.onSecondary, innerComposer)
                    val textPrimary = s1.b_2.a(R.color.textPrimary, innerComposer)
                    val textPrimaryOnBackground = s1.b_2.a(R.color.textPrimary, innerComposer)
                    // Background and surface use the same literal.
                    val darkBackground = z0.x_2.c(0xFF121212L)
                    val darkSurface = z0.x_2.c(0xFF121212L)
                    val errorColor = z0.x_2.c(0xFFCF6679L)
                    val onError = z0.v_2.Black
                    // Material Colors order is primary, primaryVariant, secondary,
                    // secondaryVariant, background, surface, error, then onPrimary, onSecondary,
                    // onBackground, onSurface, onError and isLight. Here onBackground and
                    // onSurface both come from R.color.textPrimary, and isLight is false.
                    colors = Colors(
                        primary, primaryDark, secondary, secondaryDark, darkBackground, darkSurface, errorColor,
                        onPrimary, onSecondary, textPrimaryOnBackground, textPrimary, onError, false
                    )
                    innerComposer.I()
                } else {
                    innerComposer.z(-2102452314)
                    val primary = s1.b_2.a(R.color.primary, innerComposer)
                    val primaryDark = s1.b_2.a(R.color.primaryDark, innerComposer)
                    val onPrimary = s1.b_2.a(R.color.onPrimary, innerComposer)
                    val secondary = s1.b_2.a(R.color.secondary, innerComposer)
                    val secondaryDark = s1.b_2.a(R.color.secondaryDark, innerComposer)
                    val onSecondary = s1.b_2.a(R.color.onSecondary, innerComposer)
                    val textPrimary = s1.b_2.a(R.color.textPrimary, innerComposer)
                    // The light branch hands its resources to a0_2.d with 2160 instead of building
                    // Colors directly.
                    colors = a0_2.d(
                        primary, primaryDark, secondary, secondaryDark, onPrimary, onSecondary,
                        s1.b_2.a(R.color.textPrimary, innerComposer), textPrimary, 2160
                    )
                    innerComposer.I()
                }
                // Reads the current shapes before replacing them
                innerComposer.F(b5_2.a_6)
                // Material Shapes takes small, medium and large, built here from 8, 12 and 16.
                val shapes = Shapes(c0.g_2.a(8), c0.g_2.a(12), c0.g_2.a(16))
                // Moves content's dirty slot 0x70 six places into 0x1c00; for example 0x20 becomes
                // 0x800, and 0x30 is always added.
                n2_2.a(colors, typography, shapes, content, innerComposer, themeDirty shl 6 and 0x1c00 or 0x30, 0)
            }
        }
        // Provides all four locals before themedContent runs, so content reads these values
        // instead of the factory defaults.
        n0_2.a(
            arrayOf<ProvidedValue<*>>(
                LocalColors.provides(customColorsPalette),
                LocalTextStyle.provides(customTypography),
                LocalShapes.provides(customShapes),
                LocalSize.provides(customElevation)
            ),
            q0.b_2.b(restartComposer, 360824807, themedContent),
            restartComposer,
            56
        )
    }
    // When X() returns null, no rerun is registered.
    val scope = restartComposer.X()
    if (scope != null) {
        val resolvedDark = isDark
        // The rerun keeps the original content and defaults but passes the already-resolved dark
        // flag and sets bit 0 of changed.
        scope.d = { updatedComposer: j0.k_2, _: Int ->
            val updatedChanged = androidx.compose.foundation.lazy.layout.h_2.n(changed or 1)
            AppTheme(resolvedDark, content, updatedComposer, updatedChanged, defaults)
        }
    }
}

/**
 * Passes the receiver with PlatformTextStyle(false) and a g2.f_2 value to v1.a; both custom
 * typography entries go through it.
 */
fun b0_2.withDefaultTextStyle(): b0_2 =
    v1.a(15204351, 0L, 0L, 0L, 0L, PlatformTextStyle(false), this, null, null, g2.f_2(g2.f_2.a_2.a, 0), null)

@JvmField
val LocalColors = staticCompositionLocalOf {
    val unset = z0.v_2.Unspecified
    CustomColors(unset, unset, unset, unset, unset)
}

@JvmField
val LocalTextStyle = staticCompositionLocalOf {
    // Without an AppTheme above, both styles are b0_2.Default.
    val defaultStyle = b0_2.Default
    CustomTypography(defaultStyle, defaultStyle)
}

@JvmField
val LocalShapes = staticCompositionLocalOf {
    // Without an AppTheme above, every corner is c0.c_2.a.
    val zeroCorner = c0.c_2.a
    CustomShapes(
        RoundedCornerShape(zeroCorner, zeroCorner, zeroCorner, zeroCorner),
        RoundedCornerShape(zeroCorner, zeroCorner, zeroCorner, zeroCorner),
        RoundedCornerShape(zeroCorner, zeroCorner, zeroCorner, zeroCorner)
    )
}

@JvmField
val LocalSize = staticCompositionLocalOf {
    // NaN marks both elevations until AppTheme provides 0f and 0f.
    CustomElevation(Float.NaN, Float.NaN)
}
