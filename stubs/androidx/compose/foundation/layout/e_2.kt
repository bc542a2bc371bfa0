// Stands in for androidx.compose.foundation.layout.PaddingKt: e = padding(all), g = padding(horizontal, vertical), i = padding(start, top, end, bottom), the last two with a defaults mask.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object e_2 {
    fun e(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    fun g(modifier: Modifier, horizontal: Float, vertical: Float, default: Int): Modifier =
        modifier.padding(horizontal = given(default, 0, horizontal).dp, vertical = given(default, 1, vertical).dp)

    fun i(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, default: Int): Modifier =
        modifier.padding(
            given(default, 0, start).dp, given(default, 1, top).dp, given(default, 2, end).dp, given(default, 3, bottom).dp
        )

    private fun given(default: Int, bit: Int, value: Float) = if (default and (1 shl bit) != 0) 0f else value
}
