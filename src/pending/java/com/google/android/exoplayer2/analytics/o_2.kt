/*
 * Bundles two untyped values b and c behind many callback interfaces, including listener-set
 * events, a notifier, list-producing and ad-section callbacks, a scope hook and a store callback.
 * Each method casts b and c to its own pair of types and forwards them, so an instance works only
 * with the method matching how it was built. The scope hook is the one method with its own logic:
 * it binds a span under a lock and logs when something is already bound.
 */
package com.google.android.exoplayer2.analytics

import android.content.Intent
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import com.my.target.ads.MyTargetView
import com.my.target.l_2
import com.my.target.m_2
import com.my.target.p5_2
import com.my.target.q_2
import com.my.target.r9_2
import com.yandex.mobile.ads.impl.f90
import com.yandex.mobile.ads.impl.hg1
import com.yandex.mobile.ads.impl.o4_2
import com.yandex.mobile.ads.impl.q4_2
import com.yandex.mobile.ads.impl.wr
import fc.Notice
import fc.Notifier
import io.sentry.android.core.internal.gestures.c_2
import io.sentry.k3_2
import io.sentry.m0_2
import io.sentry.y1_2
import io.sentry.z1_2
import mq.StoreState
import ru.tinkoff.acquiring.sdk.ui.activities.YandexPaymentActivity

class o_2(
    @JvmField val b: Any,
    @JvmField val c: Any,
) : ListenerSet.IterationFinishedEvent<Any>, ListenerSet.Event<Any>,
    Notifier.Listener,
    o4_2.a_2,
    wr.g_2.a_2,
    l_2.b_2, z1_2, StoreState.Callback {

    /**
     * This overload exists because the class is also an iteration-finished event, and that event
     * receives the FlagSet gathered during the iteration.
     */
    override fun invoke(listener: Any, flags: FlagSet) {
        DefaultAnalyticsCollector.f0(
            b as DefaultAnalyticsCollector,
            c as Player,
            listener as AnalyticsListener,
            flags
        )
    }

    override fun invoke(listener: Any) {
        DefaultAnalyticsCollector.R(
            b as AnalyticsListener.EventTime,
            c as MediaMetadata,
            listener as AnalyticsListener
        )
    }

    override fun a() {
        q4_2.a(b as q4_2, c as f90)
    }

    /**
     * After c is cast to IntArray, index, group and values pass through unchanged, and the list
     * returned by wr.h is returned as is.
     */
    override fun a(index: Int, group: hg1?, values: IntArray?): List<*> {
        return wr.h(b as wr.c_2, c as IntArray, index, group, values)
    }

    override fun handle(store: StoreState) {
        val activity = b as YandexPaymentActivity
        val intent = c as Intent
        // The activity and intent are submitted together as one result action.
        store.submit(oq.IntentResultAction(activity, intent))
    }

    // forwards the notice to both wrapped listeners
    override fun onNotify(notice: Notice) {
        (b as Notifier.Listener).onNotify(notice)
        (c as Notifier.Listener).onNotify(notice)
    }

    /**
     * ad is narrowed to r9_2, so a q_2 of any other subtype throws, while section passes through
     * unchanged.
     */
    override fun a(ad: q_2, section: m_2) {
        MyTargetView.b(b as MyTargetView, c as p5_2.a_2, ad as r9_2, section)
    }

    /**
     * Calls event.b(span) only while event.b is null; otherwise it leaves event.b as it is and
     * logs instead.
     */
    override fun f(event: y1_2) {
        val listener = b as c_2
        val span = c as m0_2
        // The null check and the assignment both happen under event.n's lock, so no thread
        // synchronized on the same object can change event.b between them.
        synchronized(event.n) {
            if (event.b == null) {
                event.b(span)
            } else {
                // The message is logged at DEBUG with span.name filled into %s.
                listener.d
                    .logger
                    .c(
                        k3_2.DEBUG,
                        "Transaction '%s' won't be bound to the Scope since there's one already in there.",
                        span.name
                    )
            }
        }
    }
}
