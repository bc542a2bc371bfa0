// Stands in for an R8 outline of compiled Compose code: c = local provides ContentAlpha.medium (LocalContentAlpha at medium alpha).
package androidx.appcompat.widget;

import androidx.compose.material.ContentAlpha;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;

public final class i0_2 {
    private i0_2() {}

    public static ProvidedValue<Float> c(Composer composer, int changed, ProvidableCompositionLocal<Float> local) {
        return local.provides(ContentAlpha.INSTANCE.getMedium(runtime.Composer.unwrap(composer), changed));
    }
}
