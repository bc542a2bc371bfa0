/*
 * Pairs a selector b with values c and d so that one object can act as a listener event choosing
 * between two forwarding calls, or as a store callback that posts a screen-state update. Only
 * invoke reads b.
 */
package com.google.android.exoplayer2.analytics

import com.google.android.exoplayer2.TracksInfo
import com.google.android.exoplayer2.util.ListenerSet
import com.yandex.mobile.ads.impl.fc0
import com.yandex.mobile.ads.impl.pq_2
import com.yandex.mobile.ads.impl.r9_2
import mq.StoreState
import ru.tinkoff.acquiring.sdk.models.ScreenState
import ru.tinkoff.acquiring.sdk.ui.activities.YandexPaymentActivity

class r_2(
    @JvmField val b: Int,
    @JvmField val c: Any,
    @JvmField val d: Any,
) : ListenerSet.Event<Any>,
    fc0.a_2,
    StoreState.Callback {
    override fun invoke(listener: Any) {
        // b selects which listener call this event is forwarded to
        when (b) {
            // When b is 0, d is cast to TracksInfo. Any other b treats d as a String for pq_2.L,
            // so the same d cannot serve both branches.
            0 -> DefaultAnalyticsCollector.A(
                c as AnalyticsListener.EventTime,
                d as TracksInfo,
                listener as AnalyticsListener
            )

            else -> pq_2.L(
                c as r9_2.a_2,
                d as String,
                listener as r9_2
            )

        }
    }

    override fun handle(store: StoreState) {
        val activity = (c as YandexPaymentActivity)
        val state = d as ScreenState

        // The activity and screen state are posted as a single update action.
        store.post(oq.ScreenStateUpdateAction(activity, state))
    }
}
