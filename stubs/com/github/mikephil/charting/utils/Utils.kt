// Stand-in for MPAndroidChart's Utils and MPPointF (MPAndroidChart is not served): dp to pixels (c), and a mutable point (b = x, c = y).
package com.github.mikephil.charting.utils

import android.content.res.Resources

object Utils {
    @JvmStatic
    fun c(dp: Float) = dp * Resources.getSystem().displayMetrics.density
}

class MPPointF @JvmOverloads constructor(@JvmField var b: Float = 0f, @JvmField var c: Float = 0f)
