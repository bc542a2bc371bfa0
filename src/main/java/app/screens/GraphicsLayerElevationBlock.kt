/*
 * Graphics-layer block that sets the shadow elevation from a Dp state, converted to pixels with
 * the layer's density, or to zero when the state is null.
 */
package app.screens

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Dp

class GraphicsLayerElevationBlock(private val elevationState: State<Dp>?) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        layer.shadowElevation = if (elevationState != null) with(layer) { elevationState.value.toPx() } else 0f
    }
}
