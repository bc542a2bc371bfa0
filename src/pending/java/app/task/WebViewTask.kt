/*
 * Runnable whose constructor takes kind last. Kind 0 casts owner to QueryListener and callback to
 * a list, and any other kind passes the text and a ValueCallback to ApsAdViewImpl's static helper.
 */
package app.task

import android.webkit.ValueCallback

import com.amazon.aps.ads.util.adview.ApsAdViewImpl

class WebViewTask(val owner: Any?, val text: String?, val callback: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                owner as QueryListener
                callback as List<*>
                throw NullPointerException()
            }
            else -> {
                owner as ApsAdViewImpl?
                callback as ValueCallback<*>?
                ApsAdViewImpl.d(owner, text, callback)
            }
        }
    }
}
