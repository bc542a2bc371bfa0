// Stand-in for Play In-App Update's AppUpdateManagerFactory (not served): hands out the stand-in manager.
package com.google.android.play.core.appupdate

import android.content.Context

object AppUpdateManagerFactory {
    @JvmStatic
    fun create(@Suppress("UNUSED_PARAMETER") context: Context) = b_2()
}
