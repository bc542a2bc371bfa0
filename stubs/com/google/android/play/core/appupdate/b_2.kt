// Stand-in for Play In-App Update's AppUpdateManager under its shrunk name (a = startUpdateFlowForResult): no update, ever.
package com.google.android.play.core.appupdate

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.install.model.UpdateAvailability

class b_2 internal constructor() {
    val appUpdateInfo: Task<a_2>
        get() = Tasks.forResult(a_2(UpdateAvailability.UPDATE_NOT_AVAILABLE))

    @Suppress("UNUSED_PARAMETER")
    fun a(appUpdateInfo: a_2, activity: Activity) = false
}
