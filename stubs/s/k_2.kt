// Stands in for androidx.compose.animation.core.AnimationSpecKt: d = tween(duration, delay, easing), a = infiniteRepeatable(animation, repeatMode as R8's unboxed enum (ordinal + 1)) with a defaults mask.
package s

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

object k_2 {
    fun d(durationMillis: Int, delayMillis: Int, easing: Easing): TweenSpec<Float> = tween(durationMillis, delayMillis, easing)

    fun a(animation: DurationBasedAnimationSpec<Float>, repeatMode: Int, default: Int): InfiniteRepeatableSpec<Float> =
        infiniteRepeatable(animation, if (default and 2 != 0) RepeatMode.Restart else RepeatMode.entries[repeatMode - 1])
}
