// Stand-in for Play In-App Update's AppUpdateInfo under its shrunk name (a = updateAvailability).
package com.google.android.play.core.appupdate

class a_2 internal constructor(val a: Int)
