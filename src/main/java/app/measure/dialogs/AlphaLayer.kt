/*
 * Copies the current alpha from a State into a graphics layer on every call.
 */
package app.measure.dialogs

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class AlphaLayer(private val alphaState: State<Float>) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(layer: GraphicsLayerScope) {
        layer.alpha = alphaState.value
    }
}
