// Stands in for androidx.compose.ui.graphics.ColorFilter; z0.w_2(filter) wraps an Android colour-matrix filter.
package z0

import android.graphics.ColorMatrixColorFilter
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asComposeColorFilter

typealias w_2 = ColorFilter

fun w_2(filter: ColorMatrixColorFilter): ColorFilter = filter.asComposeColorFilter()
