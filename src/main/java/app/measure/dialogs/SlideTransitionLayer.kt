/*
 * Moves a graphics layer sideways by an animated offset times a distance, with the direction set
 * by the transition's current state.
 */
package app.measure.dialogs

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope

class SlideTransitionLayer(
    private val transitionState: Transition<Any>,
    private val targetState: Any,
    private val distance: Int,
    private val offsetState: State<Offset>
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(layer: GraphicsLayerScope) {
        // At targetState the x offset is used as is, otherwise negated; for example x 0.5 and
        // distance 100 give 50 or -50.
        val offset = if (transitionState.currentState == targetState) {
            offsetState.value.x
        } else {
            -offsetState.value.x
        }
        layer.translationX = offset * distance
    }
}
