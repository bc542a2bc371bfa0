/*
 * Packs an int selector and two untyped values into one object that can act as a listener-set
 * event, a single-string callback and a store callback. Each entry point casts c and d to the
 * types its target expects and forwards them. An instance therefore works only for the callback
 * its values were built for; any other callback fails with ClassCastException.
 */
package com.google.android.exoplayer2.analytics

import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.util.ListenerSet
import com.yandex.mobile.ads.impl.af_2
import com.yandex.mobile.ads.impl.bg_2
import com.yandex.mobile.ads.impl.fc0
import com.yandex.mobile.ads.impl.mi1
import com.yandex.mobile.ads.impl.pq_2
import com.yandex.mobile.ads.impl.r9_2
import mq.StoreState
import ru.tinkoff.acquiring.sdk.models.result.PaymentResult
import ru.tinkoff.acquiring.sdk.ui.activities.YandexPaymentActivity

class g0_2(
    @JvmField val b: Int,
    @JvmField val c: Any,
    @JvmField val d: Any,
) : ListenerSet.Event<Any>, bg_2, fc0.a_2, StoreState.Callback {

    override fun invoke(listener: Any) {
        // b selects which listener call this event is forwarded to
        when (b) {
            // When b is 0, c must be an EventTime and d a DecoderCounters. Any other b, negative
            // included, takes the else branch, which casts c, d and the listener to the second set
            // of types.
            0 -> DefaultAnalyticsCollector.b0(
                c as AnalyticsListener.EventTime,
                d as DecoderCounters,
                listener as AnalyticsListener
            )
            else -> pq_2.k(c as r9_2.a_2, d as String, listener as r9_2)
        }
    }

    override fun a(id: String) {
        // The received id goes last, after the two stored values.
        af_2.b(c as af_2, d as mi1, id)
    }

    override fun handle(store: StoreState) {
        val activity = c as YandexPaymentActivity
        val result = d as PaymentResult

        // The activity and result are wrapped in one action and handed to the store with submit.
        store.submit(oq.PaymentResultAction(activity, result))
    }
}
