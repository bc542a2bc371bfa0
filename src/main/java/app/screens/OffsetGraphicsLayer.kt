/*
 * Graphics layer block that moves content vertically by the Dp held in offsetState.
 */
package app.screens

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Dp

private class OffsetGraphicsLayer(
    private val offsetState: State<Dp>,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        with(graphicsLayer) {
            // toPx uses the layer's density, so 8.dp at density 2 becomes a 16 px downward shift.
            translationY = offsetState.value.toPx()
        }
    }
}
