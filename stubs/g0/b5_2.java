// Stands in for androidx.compose.material.ShapesKt: a_6 = LocalShapes.
package g0;

import androidx.compose.material.Shapes;
import androidx.compose.material.ShapesKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class b5_2 {
    private b5_2() {}

    public static final ProvidableCompositionLocal<Shapes> a_6 = ShapesKt.getLocalShapes();
}
