/*
 * Draws a clickable pill-shaped Surface whose border always uses the resource colour; selection
 * only switches the fill between that colour at medium alpha and the theme's surface colour.
 */
package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

/**
 * A filter chip in its group colour: filled when selected, outlined when not.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ColoredChip(text: String, selected: Boolean, colorRes: Int, onClick: () -> Unit) {
    val color = colorResource(colorRes)
    // The border colour is the same in both states, so an unselected chip still shows its group
    // colour as a 1 dp outline.
    Surface(
        onClick = onClick,
        shape = CircleShape,
        color = if (selected) color.copy(alpha = ContentAlpha.medium) else MaterialTheme.colors.surface,
        border = BorderStroke(1.dp, color),
    ) {
        Text(text, Modifier.padding(horizontal = 12.dp, vertical = 6.dp), style = MaterialTheme.typography.body2)
    }
}
