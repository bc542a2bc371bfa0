/*
 * Stores a selector b plus values c and d, serving as a listener event, a list-returning callback
 * and a store callback that reports an error. invoke reads b to choose between two sets of casts.
 * The other two methods ignore b and cast c and d the same way every time.
 */
package com.google.android.exoplayer2.analytics

import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.util.ListenerSet
import com.yandex.mobile.ads.impl.fc0
import com.yandex.mobile.ads.impl.hg1
import com.yandex.mobile.ads.impl.nx0
import com.yandex.mobile.ads.impl.pq_2
import com.yandex.mobile.ads.impl.wr
import com.yandex.mobile.ads.impl.r9_2
import mq.StoreState
import ru.tinkoff.acquiring.sdk.ui.activities.YandexPaymentActivity

class r0_2(
    @JvmField val b: Int,
    @JvmField val c: Any,
    @JvmField val d: Any,
) : ListenerSet.Event<Any>, fc0.a_2, wr.g_2.a_2, StoreState.Callback {

    override fun a(index: Int, group: hg1?, values: IntArray?): List<*> {
        // c and d fill the first two arguments, and the callback's own index, group and values
        // follow unchanged.
        return wr.j(c as wr.c_2, d as String, index, group, values)
    }

    override fun invoke(listener: Any) {
        // b selects which listener call this event is forwarded to
        when (b) {
            // A b of 0 needs an EventTime and TrackSelectionParameters here; any other b expects
            // the second pair, so b must agree with what c and d actually hold.
            0 -> DefaultAnalyticsCollector.g(
                c as AnalyticsListener.EventTime,
                d as TrackSelectionParameters,
                listener as AnalyticsListener
            )

            else -> pq_2.t(
                c as r9_2.a_2,
                d as nx0.a_2,
                listener as r9_2
            )
        }
    }

    override fun handle(store: StoreState) {
        val activity = c as YandexPaymentActivity
        val error = d as Throwable
        // d must be a Throwable. It is posted together with the activity as one error action.
        store.post(oq.ErrorAction(activity, error))
    }
}
