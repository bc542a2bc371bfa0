// Stands in for androidx.compose.material.ContentAlpha: b = disabled, c = high, d = medium, read with an explicit composer.
package g0;

import androidx.compose.material.ContentAlpha;
import androidx.compose.runtime.Composer;

public final class e0_2 {
    private e0_2() {}

    public static float b(Composer composer, int changed) {
        return ContentAlpha.INSTANCE.getDisabled(runtime.Composer.unwrap(composer), changed);
    }

    public static float c(Composer composer, int changed) {
        return ContentAlpha.INSTANCE.getHigh(runtime.Composer.unwrap(composer), changed);
    }

    public static float d(Composer composer, int changed) {
        return ContentAlpha.INSTANCE.getMedium(runtime.Composer.unwrap(composer), changed);
    }
}
