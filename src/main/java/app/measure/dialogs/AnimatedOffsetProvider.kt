/*
 * Returns the same fixed Offset animation spec for every transition segment, whatever states that
 * segment joins.
 */
package app.measure.dialogs

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset

class AnimatedOffsetProvider(val spec: FiniteAnimationSpec<Offset>) {
    @Composable
    operator fun invoke(segment: Transition.Segment<Any>): FiniteAnimationSpec<Offset> = spec
}
