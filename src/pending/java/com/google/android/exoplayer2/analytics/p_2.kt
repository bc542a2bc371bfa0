/*
 * Carries a selector b and two untyped values c and d for a listener event, an ad-section callback
 * and a store callback. Only the ad-section callback reads b. invoke and handle ignore b and
 * always apply the same casts to c and d.
 */
package com.google.android.exoplayer2.analytics

import android.content.Intent
import com.google.android.exoplayer2.util.ListenerSet
import com.my.target.a3_2
import com.my.target.ads.MyTargetView
import com.my.target.d5_2
import com.my.target.l_2
import com.my.target.m_2
import com.my.target.p5_2
import com.my.target.q_2
import com.my.target.r9_2
import com.my.target.w2_2
import mq.StoreState
import ru.tinkoff.acquiring.sdk.ui.activities.YandexPaymentActivity

class p_2(
    @JvmField val b: Int,
    @JvmField val c: Any,
    @JvmField val d: Any,
) : ListenerSet.Event<Any>, l_2.b_2, StoreState.Callback {

    override fun invoke(listener: Any) {
        DefaultAnalyticsCollector.m0(
            c as AnalyticsListener.EventTime,
            d as String,
            listener as AnalyticsListener
        )
    }

    override fun a(ad: q_2, section: m_2) {
        // b selects which target receives the result
        when (b) {
            // Only b equal to 1 takes this call; every other value, 0 included, uses the else
            // branch, where c, d and ad are cast to the second set of types.
            1 -> MyTargetView.a(c as MyTargetView, d as p5_2.a_2, ad as r9_2, section)
            else -> w2_2.b(c as w2_2, d as d5_2, ad as a3_2, section)
        }
    }

    override fun handle(store: StoreState) {
        val activity = c as YandexPaymentActivity
        val intent = d as Intent
        // The activity and intent are posted as a single action.
        store.post(oq.IntentAction(activity, intent))
    }
}
