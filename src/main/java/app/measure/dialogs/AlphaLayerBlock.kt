/*
 * Each time the block runs, it copies the current value of the alpha State into the graphics
 * layer's alpha.
 */
package app.measure.dialogs

import androidx.compose.runtime.State

import androidx.compose.ui.graphics.GraphicsLayerScope

class AlphaLayerBlock(val alpha: State<Float>) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = alpha.value
    }

}
