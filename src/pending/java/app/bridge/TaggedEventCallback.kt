/*
 * Adapts one object to several SDK and app callback interfaces by casting `target` per method and
 * forwarding to it. Where an interface has more than one caller, `kind` picks the branch, and its
 * numbers differ from those of the sibling classes. The callbacks cover resetting an uploader's
 * store inside a guard, relaying ad lifecycle events, and an EOTF with clamped input. They also
 * handle a tracer-matched scope action and LiveData observers for payment and QR screens. No state
 * is kept beyond the two constructor values.
 */
package app.bridge

import android.content.Intent
import android.net.Uri
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager

import com.renlarix.sdk.AdController
import com.renlarix.sdk.AdLifecycleEvent
import com.renlarix.sdk.AdLifecycleEventListener
import com.renlarix.sdk.ExtendedAdType
import com.my.target.e0_2
import com.my.target.m2_2
import com.my.target.nativeads.NativeBannerAd
import com.my.target.r6_2
import com.my.target.u6_2

import dialog.StatusDialog

import io.sentry.t3_2
import io.sentry.y1_2
import io.sentry.z1_2

import payment.PaymentScreen
import qr.QrCodeScreen

import ru.tinkoff.acquiring.sdk.models.LoadState
import ru.tinkoff.acquiring.sdk.models.LoadedState
import ru.tinkoff.acquiring.sdk.models.LoadingState
import ru.tinkoff.acquiring.sdk.models.SingleEvent
import ru.tinkoff.acquiring.sdk.models.result.AsdkResult
import ru.tinkoff.acquiring.sdk.ui.activities.NotificationPaymentActivity

import synchronization.Guard
import uploader.Uploader

// Routes callbacks of several SDK interfaces to `target`; `kind` selects the branch where one
// interface serves more than one caller.
class TaggedEventCallback(val target: Any, val kind: Int) :
    DoubleOperator,
    com.criteo.publisher.s_2.a_2,
    Guard.CriticalSection,
    AdLifecycleEventListener,
    e0_2.e_2.a_2,
    com.my.target.l_2.b_2,
    m2_2.a_2,
    z1_2,
    ru.lorvimex.tds.sdk.c.b_2.a_2,
    androidx.lifecycle.Observer<Any?> {
    override fun a_7(): Any? = com.criteo.publisher.s_2.w1(target as com.criteo.publisher.s_2)

    /**
     * Runs as the guard's critical section; it resets the uploader store and returns null because
     * there is no result.
     */
    override fun execute(): Any? {
        (target as Uploader).store.reset()
        return null
    }

    override fun onAdLifecycleEvent(
        event: AdLifecycleEvent,
        type: ExtendedAdType,
        params: Map<*, *>?,
    ) {
        (target as AdController).onAdLifecycleEvent(event, type, params)
    }

    override fun applyAsDouble(d: Double): Double {
        val params = target as RgbColorSpace
        // The input is clamped before the raw EOTF runs. With min 0 and max 1, an input of 1.5 is
        // evaluated as EOTF(1.0).
        val clamped = d.coerceIn(params.min.toDouble(), params.max.toDouble())
        return params.rawEotf.applyAsDouble(clamped)
    }

    override fun a() {
        e0_2.g(target as e0_2)
    }

    override fun a(companion: com.my.target.q_2, onLoadModel: com.my.target.m_2) {
        NativeBannerAd.a(target as NativeBannerAd, companion as r6_2, onLoadModel)
    }

    override fun a(flag: Boolean) {
        u6_2.c(target as u6_2, flag)
    }

    override fun f(scope: y1_2) {
        val tracer = target as t3_2
        // Under the lock on `scope.n`, `scope.a()` runs only when `scope.b` is this exact tracer
        // instance (reference equality). A scope held by another tracer is left untouched.
        synchronized(scope.n) { if (scope.b === tracer) scope.a() }
    }

    override fun a(field: ru.lorvimex.tds.sdk.c.b_2) {
        // Kind 9 passes a TelephonyManager; any other kind passes a WifiManager.
        when (kind) {
            9 -> ru.lorvimex.tds.sdk.c.a_2.c(target as TelephonyManager, field)
            else -> ru.lorvimex.tds.sdk.c.a_2.b(target as WifiManager, field)
        }
    }

    override fun onChanged(value: Any?) {
        when (kind) {
            11 -> {
                val activity = target as NotificationPaymentActivity
                val state = value as LoadState
                if (state is LoadingState) {
                    // When `n` is null, a state change neither shows nor dismisses anything.
                    activity.n?.show()
                } else if (state is LoadedState) {
                    activity.n?.dismiss()
                }
            }
            // Kind 12 treats the emitted value as the final result and finishes the payment screen
            // with success.
            12 -> (target as PaymentScreen).finishWithSuccess(value as AsdkResult)
            else -> {
                val screen = target as QrCodeScreen
                val event = value as SingleEvent<*>
                (screen.statusDialog.value as StatusDialog).dismiss()
                // A null result skips the launch, so no activity starts.
                val url = event.getValueIfNotHandled() as String?
                if (url != null) {
                    // A VIEW intent is built with the URL as its data and started from the screen.
                    val intent = Intent("android.intent.action.VIEW")
                    intent.data = Uri.parse(url)
                    screen.startActivity(intent)
                }
            }
        }
    }
}
