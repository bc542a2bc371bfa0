/*
 * Adapts one object to many single-method callback interfaces. Each override casts the stored
 * `target` to the type its branch expects, then forwards to that object or to a static helper. The
 * helper-forwarding `a(field)` and `onChanged` switch on `kind`, so an instance only works for the
 * interface and kind it was built for. If the target has a different type, the cast fails with
 * ClassCastException. No state is kept beyond the two constructor values.
 */
package app.bridge

import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import android.util.Log
import android.view.View

import com.amazon.aps.ads.util.ApsMraidHandler
import com.amazon.device.ads.DTBMRAIDCloseButtonListener
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.my.target.b7_2
import com.my.target.nativeads.NativeAppwallAd
import com.my.target.u5_2
import com.my.target.y6_2
import com.my.target.z0_2

import io.sentry.SentryLevel
import io.sentry.android.core.SentryAndroidOptions

import java.io.File

import org.bidon.sdk.adapter.AdEvent

import payment.PaymentScreen
import qr.QrCodeScreen

import ru.tinkoff.acquiring.sdk.exceptions.AcquiringSdkException
import ru.tinkoff.acquiring.sdk.models.ErrorScreenState
import ru.tinkoff.acquiring.sdk.models.FinishWithErrorScreenState
import ru.tinkoff.acquiring.sdk.models.LoadState
import ru.tinkoff.acquiring.sdk.models.LoadingState
import ru.tinkoff.acquiring.sdk.models.ScreenState

import sessions.EventGDTLogger
import sessions.SessionEvent
import sessions.SessionEvents

import transport.EventTransformer

// Routes callbacks of several SDK interfaces to `target`; `kind` selects the branch where one
// interface serves more than one caller.
class DispatchingCallback(val target: Any, val kind: Int) :
    DoubleOperator,
    DTBMRAIDCloseButtonListener,
    com.criteo.publisher.s_2.a_2,
    EventTransformer,
    y6_2.c_2,
    z0_2.a_2,
    io.sentry.util.e_2.a_2,
    OnPaidEventListener,
    ru.lorvimex.tds.sdk.c.b_2.a_2,
    androidx.lifecycle.Observer<Any?> {
    /**
     * Returns whatever the static helper `i2` yields for the target cast to `s_2`.
     */
    override fun a_7(): Any? = com.criteo.publisher.s_2.i2(target as com.criteo.publisher.s_2)

    override fun a(field: ru.lorvimex.tds.sdk.c.b_2) {
        // Kind 8 passes a TelephonyManager and kind 9 a String; any other kind passes a
        // WifiManager. Each helper receives the same `field`. These kind numbers apply only to
        // this class.
        when (kind) {
            8 -> ru.lorvimex.tds.sdk.c.a_2.z(target as TelephonyManager, field)
            9 -> ru.lorvimex.tds.sdk.c.a_2.c(target as String, field)
            else -> ru.lorvimex.tds.sdk.c.a_2.k(target as WifiManager, field)
        }
    }

    override fun apply(value: Any?): Any? {
        val logger = target as EventGDTLogger
        val session = value as SessionEvent
        // The session is encoded to a JSON string, logged at debug level, and returned as UTF-8
        // bytes. For example, a 40-character ASCII JSON string yields 40 bytes.
        val jsonString = SessionEvents.SESSION_EVENT_ENCODER.encode(session)
        Log.d("EventGDTLogger", "Session Event: $jsonString")
        return jsonString.toByteArray(Charsets.UTF_8)
    }

    /**
     * Consumes the startup-crash marker: it reports whether the marker existed and removes it, so
     * the next call returns false unless a new marker is written.
     */
    override fun b(): Boolean {
        val options = target as SentryAndroidOptions
        val outboxPath = options.getOutboxPath()
        // Without an outbox path there is no place to look, so the method logs and returns false.
        if (outboxPath == null) {
            options
                .getLogger()
                .log(SentryLevel.DEBUG, "Outbox path is null, the startup crash marker file does not exist")
        } else {
            val startupCrashMarkerFile = File(outboxPath, "startup_crash")
            try {
                val exists = startupCrashMarkerFile.exists()
                // Deletion is only attempted when the file exists, because `&&` short-circuits.
                if (exists && !startupCrashMarkerFile.delete()) {
                    options
                        .getLogger()
                        .log(
                            SentryLevel.ERROR,
                            "Failed to delete the startup crash marker file. %s.",
                            startupCrashMarkerFile.getAbsolutePath(),
                        )
                }
                // Returns the existence seen before deletion, so a marker that could not be
                // deleted still reports true.
                return exists
            } catch (e: Throwable) {
                options
                    .getLogger()
                    .log(
                        SentryLevel.ERROR,
                        "Error reading/deleting the startup crash marker file on the disk",
                        e,
                    )
            }
        }
        return false
    }

    override fun applyAsDouble(d: Double): Double {
        val params = target as RgbColorSpace
        // The raw OETF runs first and its output is clamped to [min, max]. With min 0, max 1 and a
        // raw result of 1.2, the method returns 1.0.
        return params.rawOetf.applyAsDouble(d).coerceIn(params.min.toDouble(), params.max.toDouble())
    }

    override fun d() {
        (target as u5_2.e_2).a()
    }

    override fun onPaidEvent(adValue: AdValue) {
        val bannerAdapter = target as org.bidon.admob.impl.j_2
        // With no loaded ad, the paid event is dropped without emitting anything.
        val ad = bannerAdapter.ad ?: return
        bannerAdapter.emitEvent(AdEvent.PaidRevenue(ad, org.bidon.admob.ext.a_2.a(adValue)))
    }

    override fun useCustomButtonUpdated() {
        ApsMraidHandler.e(target as ApsMraidHandler)
    }

    override fun a(companion: com.my.target.q_2, onLoadModel: com.my.target.m_2) {
        // The companion is downcast to `b7_2`; any other subtype throws.
        NativeAppwallAd.a(target as NativeAppwallAd, companion as b7_2, onLoadModel)
    }

    override fun onChanged(value: Any?) {
        // Kind 11 observes the payment screen; every other kind observes the QR screen.
        when (kind) {
            11 -> {
                val screen = target as PaymentScreen
                val state = value as ScreenState
                if (state is ErrorScreenState) {
                    // The message of an ErrorScreenState is wrapped twice, first in
                    // IllegalStateException and then in AcquiringSdkException. A
                    // FinishWithErrorScreenState passes its own error unchanged. All other states
                    // are ignored.
                    screen.finishWithError(AcquiringSdkException(IllegalStateException(state.message)), null)
                } else if (state is FinishWithErrorScreenState) {
                    screen.finishWithError(state.error, null)
                }
            }
            else -> {
                val screen = target as QrCodeScreen
                val state = value as LoadState
                // Only LoadingState touches the views. INVISIBLE hides the content but keeps its
                // layout space. Other states leave both views as they are.
                if (state is LoadingState) {
                    screen.progressBar.visibility = View.VISIBLE
                    screen.content.visibility = View.INVISIBLE
                }
            }
        }
    }
}
