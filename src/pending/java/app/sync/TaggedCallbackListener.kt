/*
 * Forwards each successful task result unchanged to the callback. Both branches of the kind check
 * call it the same way.
 */
package app.sync

import app.task.TaggedListener
import com.google.android.gms.tasks.OnSuccessListener

internal class TaggedCallbackListener(
    private val kind: Int,
    private val callback: (Any?) -> Unit
) : OnSuccessListener<Any?>, TaggedListener {
    override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> callback(result)
            else -> callback(result)
        }
    }
}
