// Stands in for androidx.compose.animation.core.InfiniteTransitionKt: c = rememberInfiniteTransition(label, composer, changed), a = transition.animateFloat(0 to targetValue, spec, label, composer, changed, default).
package s;

import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public final class p0_2 {
    private p0_2() {}

    public static InfiniteTransition c(String label, Composer composer, int changed) {
        return InfiniteTransitionKt.rememberInfiniteTransition(label, runtime.Composer.unwrap(composer), changed, 0);
    }

    public static State<Float> a(InfiniteTransition transition, float targetValue, InfiniteRepeatableSpec<Float> animationSpec,
                                 String label, Composer composer, int changed, int defaults) {
        // The start value is always 0f here, whereas the public InfiniteTransition.animateFloat
        // takes initialValue from the caller.
        return InfiniteTransitionKt.animateFloat(transition, 0f, targetValue, animationSpec, label, runtime.Composer.unwrap(composer), changed, defaults);
    }
}
