// Stands in for an R8 merged lambda (under an Amazon APS name) that FetchActionsTask uses as a success listener: it hands the result to target.
package com.amazon.aps.ads

import com.google.android.gms.tasks.OnSuccessListener

class c_2<T>(private val target: (T) -> Unit, kind: Int) : OnSuccessListener<T> {
    override fun onSuccess(result: T) = target(result)
}
