// Stands in for androidx.compose.foundation.layout.BoxKt: c = rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer).
package x;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class i_2 {
    private i_2() {}

    public static MeasurePolicy c(Alignment alignment, boolean propagateMinConstraints, Composer composer) {
        // Changed is fixed at 0; Compose compares arguments itself.
        return BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, runtime.Composer.unwrap(composer), 0);
    }
}
