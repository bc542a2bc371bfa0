// Stands in for Koin's measureDurationForResult (R8 name, placed in a Play Core package): runs code; the result's c is its time in ms.
package com.google.android.play.core.assetpacks

import kotlin.time.measureTime
import org.koin.core.time.inMs

object o0_2 {
    fun c(code: () -> Unit) = Timed(measureTime(code).inMs)

    class Timed(val c: Double)
}
