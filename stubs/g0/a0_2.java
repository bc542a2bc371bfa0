// Stands in for androidx.compose.material.ColorsKt: a_6 = LocalColors.
package g0;

import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class a0_2 {
    private a0_2() {}

    public static final ProvidableCompositionLocal<Colors> a_6 = ColorsKt.getLocalColors();
}
