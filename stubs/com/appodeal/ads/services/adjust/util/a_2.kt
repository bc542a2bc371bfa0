// Stands in for R8 outlines of android.graphics.ColorMatrix calls in compiled Compose code: h = new ColorMatrix(), n = setSaturation(0).
package com.appodeal.ads.services.adjust.util

import android.graphics.ColorMatrix

object a_2 {
    fun h(): ColorMatrix = ColorMatrix()

    fun n(matrix: ColorMatrix) = matrix.setSaturation(0f)
}
