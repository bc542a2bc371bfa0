/*
 * Holds two untyped values b and c and reuses them for a listener-set event, a success listener, a
 * fullscreen-ad close hook and a store callback. The fields never change after construction. Each
 * callback casts b and c to the pair of types its target needs, so an instance serves only the
 * callback whose types match what it was built with.
 */
package com.google.android.exoplayer2.analytics

import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnSuccessListener
import com.renlarix.sdk.AdController
import com.renlarix.sdk.fullscreen.BaseContentController
import com.my.tracker.obfuscated.b_2
import com.my.tracker.obfuscated.l0_2
import mq.StoreState
import ru.tinkoff.acquiring.sdk.models.ScreenState
import ru.tinkoff.acquiring.sdk.ui.activities.YandexPaymentActivity

class n0_2(
    @JvmField val b: Any,
    @JvmField val c: Any,
) : ListenerSet.Event<Any>, AdController.FullscreenAdBridge, OnSuccessListener<Any>, StoreState.Callback {

    override fun invoke(listener: Any) {
        // ListenerSet calls invoke once for each registered listener, so every listener receives
        // the same b and c.
        DefaultAnalyticsCollector.i(
            b as AnalyticsListener.EventTime,
            c as MediaMetadata,
            listener as AnalyticsListener
        )
    }

    override fun onSuccess(result: Any) {
        // The result must be an AppSetIdInfo; any other type throws before the call is made.
        b_2.a(b as b_2, c as l0_2, result as AppSetIdInfo)
    }

    override fun onAdClosed() {
        BaseContentController.a(
            b as BaseContentController,
            c as BaseContentController.ContentListener
        )
    }

    override fun handle(store: StoreState) {
        val activity = b as YandexPaymentActivity
        val state = c as ScreenState

        // The activity and screen state are posted to the store as a single action.
        store.post(oq.ScreenStateAction(activity, state))
    }
}
