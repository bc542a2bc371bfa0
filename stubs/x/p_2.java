// Stands in for androidx.compose.foundation.layout.ColumnKt: a = columnMeasurePolicy(vertical, horizontal, composer).
package x;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class p_2 {
    private p_2() {}

    public static MeasurePolicy a(Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, Composer composer) {
        // Changed fixed at 0; Compose then compares both arguments itself.
        return ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, runtime.Composer.unwrap(composer), 0);
    }
}
