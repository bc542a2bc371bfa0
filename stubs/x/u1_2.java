// Stands in for androidx.compose.foundation.layout.RowKt: a = rowMeasurePolicy(horizontal, vertical, composer).
package x;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class u1_2 {
    private u1_2() {}

    public static MeasurePolicy a(Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment, Composer composer) {
        // Changed fixed at 0, so Compose compares both arguments.
        return RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, runtime.Composer.unwrap(composer), 0);
    }
}
