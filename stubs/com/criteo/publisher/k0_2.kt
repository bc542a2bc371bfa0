// Stands in for an R8 merged lambda (under a Criteo name) that FetchActionsTask uses as a failure listener; its body is lost, so it records the failure as the reminder code records its errors.
package com.criteo.publisher

import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.crashlytics.FirebaseCrashlytics

class k0_2(repository: Any, kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) = FirebaseCrashlytics.getInstance().recordException(e)
}
