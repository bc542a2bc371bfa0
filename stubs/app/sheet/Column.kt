// Stands in for androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy as compiled code calls it.
package app.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

fun columnMeasurePolicy(vertical: Arrangement.Vertical, horizontal: Alignment.Horizontal, composer: Composer): MeasurePolicy =
    x.p_2.a(vertical, horizontal, composer)
