// Stands in for androidx.compose.foundation.shape.RoundedCornerShapeKt: a = CircleShape, a(dp) = RoundedCornerShape(size), b = RoundedCornerShape(topStart, topEnd, bottomEnd) with a defaults mask.
package c0

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object g_2 {
    @JvmField
    val a: RoundedCornerShape = CircleShape

    fun a(size: Int): RoundedCornerShape = RoundedCornerShape(size.dp)

    fun b(topStart: Float, topEnd: Float, bottomEnd: Float, default: Int): RoundedCornerShape {
        fun given(bit: Int, value: Float) = if (default and (1 shl bit) != 0) 0.dp else value.dp
        return RoundedCornerShape(given(0, topStart), given(1, topEnd), given(2, bottomEnd), 0.dp)
    }
}
