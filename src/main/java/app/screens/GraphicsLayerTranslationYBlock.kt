/*
 * Graphics-layer block that shifts the layer vertically by a Dp state, converted to pixels with
 * the layer's density.
 */
package app.screens

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Dp

class GraphicsLayerTranslationYBlock(private val offsetState: State<Dp>) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        layer.translationY = with(layer) { offsetState.value.toPx() }
    }
}
