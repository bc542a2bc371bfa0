/*
 * Builds the app's Compose button variants, most of which configure and call drawButton, the one
 * composable that wraps Material's Button with an icon-and-text row. Colors, shapes, sizes and
 * text styles come from the theme composition locals unless callers override them. The resource*
 * variants resolve string, drawable and color resource ids before delegating. imageButton,
 * labelledButton and labelledIconButton build their own Surface, Box or IconButton instead.
 * animatedButton adds a repeating vertical bob by drawing drawButton on a translated graphics
 * layer.
 */
package app.measure.dialogs

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.coach2.LocalColors
import app.coach2.LocalShapes
import app.coach2.LocalSize
import app.coach2.LocalTextStyle
import app.coach2.withDefaultTextStyle

/**
 * Shared renderer for most buttons here. The default padding is computed from the earlier icon
 * parameter: 20dp horizontal without an icon and 16dp with one. Callers that pass padding get no
 * such adjustment.
 */
@Composable
fun drawButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    containerColor: Color = LocalColors.current.buttonPrimaryBg,
    contentColor: Color = LocalColors.current.buttonContent,
    shape: Shape = LocalShapes.current.button,
    border: BorderStroke? = null,
    textStyle: TextStyle = LocalTextStyle.current.buttonLabel,
    hasIcon: Boolean = true,
    icon: Painter? = null,
    isCompact: Boolean = false,
    padding: PaddingValues = PaddingValues(horizontal = if (icon == null) 20.dp else 16.dp, vertical = 8.dp),
    onClick: () -> Unit
) {
    // hasIcon switches from the Material default elevation to the theme's button elevation
    val elevation = if (!hasIcon) {
        ButtonDefaults.elevation()
    } else {
        ButtonDefaults.elevation(
            defaultElevation = LocalSize.current.flatDefault.dp,
            pressedElevation = LocalSize.current.flatPressed.dp
        )
    }

    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        elevation = elevation,
        shape = shape,
        border = border,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = containerColor,
            contentColor = contentColor
        ),
        contentPadding = padding
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Leading icon unless isCompact puts it after the text
            if (icon != null) {
                // The 6dp spacer on the side away from the icon balances the row. Not compact
                // gives icon, 12dp, text, 6dp. Compact gives 6dp, text, 12dp, icon.
                if (!isCompact) {
                    Icon(
                        painter = icon,
                        contentDescription = null
                    )
                    Spacer(Modifier.width(12.dp))
                } else {
                    Spacer(Modifier.width(6.dp))
                }
            }

            // Button text
            Text(
                text = text,
                style = textStyle
            )

            // Trailing icon when isCompact is true
            if (icon != null) {
                if (isCompact) {
                    Spacer(Modifier.width(12.dp))
                    Icon(
                        painter = icon,
                        contentDescription = null
                    )
                } else {
                    Spacer(Modifier.width(6.dp))
                }
            }
        }
    }
}

/**
 * Outlined button on the theme surface color. hasIcon keeps its default of true, so it uses the
 * theme's flat elevation.
 */
@Composable
fun textButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textColor: Color = LocalColors.current.buttonLinkContent,
    icon: Painter? = null,
    onClick: () -> Unit
) {
    drawButton(
        text = text,
        modifier = modifier,
        enabled = enabled,
        containerColor = MaterialTheme.colors.surface,
        contentColor = textColor,
        border = ButtonDefaults.outlinedBorder,
        icon = icon,
        onClick = onClick
    )
}

/**
 * Circular icon-only button. Here enabled does not disable clicks; it only picks the icon padding,
 * 6dp when true and 8dp when false.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun imageButton(
    painter: Painter,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    contentColor: Color = LocalColors.current.buttonLinkContent,
    tint: Color? = null,
    isSelected: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClick: () -> Unit
) {
    // A non-null tint is reduced to a faint wash, 0.18 of the disabled content alpha. Compositing
    // it over the surface then gives an opaque, lightly tinted background. A null tint leaves both
    // values null and the container falls back to the plain surface.
    val defaultTint = tint?.copy(alpha = ContentAlpha.disabled * 0.18f)
    val selectedTint = defaultTint?.compositeOver(MaterialTheme.colors.surface)

    val containerColor = selectedTint ?: MaterialTheme.colors.surface

    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = CircleShape,
        color = containerColor,
        contentColor = contentColor,
        border = BorderStroke(ButtonDefaults.OutlinedBorderSize, contentColor.copy(alpha = ContentAlpha.medium)),
        elevation = ButtonDefaults.elevation().elevation(enabled = true, interactionSource = interactionSource).value,
        interactionSource = interactionSource
    ) {
        // Surface already provides contentColor as LocalContentColor. This provider makes
        // LocalContentAlpha match that color's alpha, which the unselected tint below reads.
        CompositionLocalProvider(LocalContentAlpha provides contentColor.alpha) {
            Icon(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.padding(if (enabled) 6.dp else 8.dp),
                tint = if (isSelected) LocalContentColor.current else LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
            )
        }
    }
}

/**
 * Outlined, single-line caption button. labelRes is read as a color resource, not a string, and
 * tints the text, icon and border. With a null labelRes, the text falls back to onSurface and the
 * border to onSurface at disabled alpha.
 */
@Composable
fun labelledButton(
    text: String,
    iconRes: Int? = null,
    labelRes: Int? = null,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = MaterialTheme.shapes.small,
    onClick: () -> Unit
) {
    val labelColor = labelRes?.let { colorResource(it) } ?: MaterialTheme.colors.onSurface
    val colors = ButtonDefaults.outlinedButtonColors(contentColor = labelColor)
    // contentColor(enabled) returns a State. Its value is provided as LocalContentColor so the
    // Icon and Text inside pick it up without explicit colors.
    val contentColor = colors.contentColor(enabled)

    CompositionLocalProvider(LocalContentColor provides contentColor.value) {
        val borderColor = labelRes?.let { colorResource(it).copy(alpha = ContentAlpha.medium) }
            ?: MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled)
        val border = BorderStroke(ButtonDefaults.OutlinedBorderSize, borderColor)

        // Border and background are drawn with the shape before clip, and the clickable comes
        // last. This keeps the ripple inside the shape. propagateMinConstraints passes the Box's
        // minimum size on to the Row.
        Box(
            modifier = Modifier
                .border(border, shape)
                .background(colors.backgroundColor(enabled).value, shape)
                .clip(shape)
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(),
                    enabled = enabled,
                    role = Role.Button,
                    onClick = onClick
                ),
            propagateMinConstraints = true
        ) {
            Row(
                modifier = Modifier
                    .height(36.dp)
                    .padding(start = 10.dp, end = 12.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Gap before the text; the icon widens it
                var iconSpacing = 2
                if (iconRes != null) {
                    // CompositionLocalProvider runs its content inline during composition. So this
                    // assignment happens before the Spacer below reads iconSpacing, giving an 8dp
                    // gap with an icon and 2dp without.
                    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) {
                        Icon(
                            painter = painterResource(iconRes),
                            contentDescription = null
                        )
                        iconSpacing = 8
                    }
                }
                Spacer(Modifier.width(iconSpacing.dp))

                Text(
                    text = text,
                    maxLines = 1,
                    style = MaterialTheme.typography.caption.withDefaultTextStyle()
                )
            }
        }
    }
}

/**
 * The background is a translucent copy of containerColor over the surface. The full containerColor
 * becomes the text and icon color. For example, pure red at alpha 0.2 over a white surface gives
 * red 1.0, green 0.8, blue 0.8. isOutlined is forwarded as hasIcon, so it only chooses which
 * elevation drawButton applies.
 */
@Composable
fun tonalButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    containerColor: Color = MaterialTheme.colors.onSecondary,
    isOutlined: Boolean = true,
    icon: Painter? = null,
    onClick: () -> Unit
) {
    val tonalColor = containerColor
        .copy(alpha = if (isSystemInDarkTheme()) 0.35f else 0.2f)
        .compositeOver(MaterialTheme.colors.surface)

    drawButton(
        text = text,
        modifier = modifier,
        enabled = enabled,
        containerColor = tonalColor,
        contentColor = containerColor,
        hasIcon = isOutlined,
        icon = icon,
        onClick = onClick
    )
}

/**
 * Resolves the string and drawable ids, then renders drawButton with all theme defaults, including
 * the icon-aware padding.
 */
@Composable
fun resourceButton(
    textRes: Int,
    iconRes: Int,
    enabled: Boolean = true,
    action: () -> Unit
) {
    drawButton(
        text = stringResource(textRes),
        enabled = enabled,
        icon = painterResource(iconRes),
        onClick = action
    )
}

/**
 * A null colorRes falls back to the theme's link content color before delegating to the outlined
 * textButton.
 */
@Composable
fun resourceTextButton(
    textRes: Int,
    iconRes: Int,
    enabled: Boolean = true,
    colorRes: Int? = null,
    action: () -> Unit
) {
    val textColor = colorRes?.let { colorResource(it) } ?: LocalColors.current.buttonLinkContent

    textButton(
        text = stringResource(textRes),
        enabled = enabled,
        textColor = textColor,
        icon = painterResource(iconRes),
        onClick = action
    )
}

/**
 * Delegates to colorButton, not labelledButton. The resolved color therefore becomes the content
 * color of a drawButton with an unspecified container.
 */
@Composable
fun resourceLabelButton(
    textRes: Int,
    iconRes: Int,
    enabled: Boolean = true,
    colorRes: Int? = null,
    action: () -> Unit
) {
    val labelColor = colorRes?.let { colorResource(it) } ?: LocalColors.current.buttonLinkContent

    colorButton(
        text = stringResource(textRes),
        enabled = enabled,
        color = labelColor,
        icon = painterResource(iconRes),
        onClick = action
    )
}

/**
 * Passes Color.Unspecified as the container color, so this call sets only the content color.
 */
@Composable
fun colorButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    color: Color = LocalColors.current.buttonLinkContent,
    icon: Painter? = null,
    onClick: () -> Unit
) {
    drawButton(
        text = text,
        modifier = modifier,
        enabled = enabled,
        containerColor = Color.Unspecified,
        contentColor = color,
        icon = icon,
        onClick = onClick
    )
}

/**
 * labelRes is a string resource used only as the icon's content description. labelText is what
 * gets drawn on screen. The default color is the current content color with the current content
 * alpha applied.
 */
@Composable
fun labelledIconButton(
    iconRes: Int,
    labelRes: Int? = null,
    enabled: Boolean = true,
    color: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    labelText: String? = null,
    labelColor: Color = MaterialTheme.colors.onSurface,
    action: () -> Unit
) {
    IconButton(
        onClick = action,
        enabled = enabled
    ) {
        val painter = painterResource(iconRes)
        val text = labelRes?.let { stringResource(it) }

        Icon(
            painter = painter,
            contentDescription = text,
            tint = color
        )

        labelText?.let {
            // IconButton stacks its content in a centered Box. Offsetting 16dp right and 10dp up
            // places the caption over the icon's upper-right corner without changing the button's
            // measured size.
            Text(
                text = it,
                modifier = Modifier.offset(16.dp, (-10).dp),
                color = labelColor,
                style = MaterialTheme.typography.caption
            )
        }
    }
}

/**
 * Large button that uses the big button shape, 16sp label and 24dp by 12dp padding. isAnimated
 * maps to isCompact, which moves the icon after the text. hasIcon is fixed to false, which selects
 * Material's default elevation.
 */
@Composable
fun animatedButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    containerColor: Color = LocalColors.current.buttonPrimaryBg,
    isOutlined: Boolean = false,
    icon: Painter? = null,
    isAnimated: Boolean = false,
    onClick: () -> Unit
) {
    // isOutlined turns on the repeating offset animation
    val offsetY = if (isOutlined) {
        val infiniteAnim = rememberInfiniteTransition(label = "animation_big_button_transition")
        // Each iteration waits 1200ms, then eases over 200ms between 0dp and 4dp.
        // RepeatMode.Reverse makes alternate iterations run back up, so the button dips 4dp and
        // returns roughly every 2.8 seconds.
        infiniteAnim.animateValue(
            initialValue = 0.dp,
            targetValue = 4.dp,
            typeConverter = Dp.VectorConverter,
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = 200,
                    delayMillis = 1200,
                    easing = s.c0_2.c
                ),
                repeatMode = RepeatMode.Reverse
            ),
            label = "animation_big_button_offset"
        )
    } else null

    // The offset is applied in a graphicsLayer block, so it moves only the drawn output and not
    // the layout. Reading offsetY.value inside the block ties animation frames to the layer
    // instead of recomposing drawButton.
    val animatedModifier = if (offsetY == null)
        modifier
    else modifier.graphicsLayer { translationY = offsetY.value.toPx() }

    drawButton(
        text = text,
        modifier = animatedModifier,
        enabled = enabled,
        containerColor = containerColor,
        shape = LocalShapes.current.buttonBig,
        textStyle = LocalTextStyle.current.buttonLabel.copy(fontSize = 16.sp),
        hasIcon = false,
        icon = icon,
        isCompact = isAnimated,
        padding = PaddingValues(horizontal = 24.dp, vertical = 12.dp),
        onClick = onClick
    )
}

/**
 * Thin wrapper over drawButton that exposes only the container color and keeps the theme's shape,
 * text style, elevation and padding.
 */
@Composable
fun plainButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    containerColor: Color = LocalColors.current.buttonPrimaryBg,
    icon: Painter? = null,
    onClick: () -> Unit
) {
    drawButton(
        text = text,
        modifier = modifier,
        enabled = enabled,
        containerColor = containerColor,
        icon = icon,
        onClick = onClick
    )
}
