/*
 * Adapts one object to several callback interfaces by casting `target` per method and forwarding
 * to it. `kind` picks the branch where an interface serves more than one caller. The callbacks
 * cover grouping cursor rows into a map owned by the caller, an inverse parametric transfer curve,
 * and LiveData observers for notification, payment and QR screens. They also store a scope value
 * into an AtomicReference and pass Play Services task results to a Kotlin function. The only state
 * kept is the two constructor values; results land in the target objects.
 */
package app.bridge

import android.bluetooth.BluetoothManager
import android.database.Cursor
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager

import com.google.android.exoplayer2.analytics.n0_2
import com.google.android.gms.tasks.OnSuccessListener
import com.my.target.InstreamResearch
import com.my.target.d3_2
import com.my.target.f3_2
import com.my.target.nativeads.NativeBannerAd
import com.my.target.r6_2

import events.EventSource
import eventstore.EventStore

import io.sentry.y1_2
import io.sentry.z1_2

import java.util.HashSet
import java.util.concurrent.atomic.AtomicReference

import kotlin.math.pow

import qr.QrCodeScreen
import qr.QrWebViewClient

import ru.tinkoff.acquiring.sdk.models.ErrorScreenState
import ru.tinkoff.acquiring.sdk.models.FinishWithErrorScreenState
import ru.tinkoff.acquiring.sdk.models.ScreenState
import ru.tinkoff.acquiring.sdk.ui.activities.NotificationPaymentActivity
import ru.tinkoff.acquiring.sdk.ui.activities.YandexPaymentActivity

// Routes callbacks of several SDK interfaces to `target`; `kind` selects the branch where one
// interface serves more than one caller.
class TaggedResultCallback(val target: Any, val kind: Int) :
    DoubleOperator,
    EventStore.Mapper,
    d3_2.b_2,
    com.my.target.l_2.b_2,
    EventSource.Listener,
    z1_2,
    ru.lorvimex.tds.sdk.c.b_2.a_2,
    OnSuccessListener<Any?>,
    androidx.lifecycle.Observer<Any?> {
    override fun a(field: ru.lorvimex.tds.sdk.c.b_2) {
        // Kind 8 passes a BluetoothManager, kind 9 a TelephonyManager, and any other kind a
        // WifiManager.
        when (kind) {
            8 -> ru.lorvimex.tds.sdk.c.a_2.a(target as BluetoothManager, field)
            9 -> ru.lorvimex.tds.sdk.c.a_2.e(target as TelephonyManager, field)
            else -> ru.lorvimex.tds.sdk.c.a_2.d(target as WifiManager, field)
        }
    }

    // Groups the metadata rows of the cursor by the id in its first column.
    override fun apply(value: Any?): Any? {
        // The result is written into the target map and the method returns null. The cursor is
        // read from its current position to the end and is not closed here. For example, rows
        // (5,"k","v"), (5,"k2","v2") and (7,"x","y") give 5 → two entries and 7 → one entry.
        @Suppress("UNCHECKED_CAST")
        val metadataById = target as MutableMap<Long, MutableSet<EventStore.MetadataEntry>>
        val cursor = value as Cursor
        while (cursor.moveToNext()) {
            val id = cursor.getLong(0)
            metadataById.getOrPut(id) { HashSet() }
                .add(EventStore.MetadataEntry(cursor.getString(1), cursor.getString(2)))
        }
        return null
    }

    override fun a(companion: com.my.target.q_2, onLoadModel: com.my.target.m_2) {
        // Kind 2 casts the companion to `f3_2` for InstreamResearch; other kinds cast it to `r6_2`
        // for NativeBannerAd.
        when (kind) {
            2 -> InstreamResearch.a(target as InstreamResearch, companion as f3_2, onLoadModel)
            else -> NativeBannerAd.a(target as NativeBannerAd, companion as r6_2, onLoadModel)
        }
    }

    // Inverse of the parametric transfer curve: linear below the threshold, power curve above it.
    override fun applyAsDouble(x: Double): Double {
        val params = target as TransferParameters
        // The threshold e·d is compared against the curve's output, which selects the branch. With
        // a=2, b=1, c=0, d=2 and e=0.5, the threshold is 1.0. Then x=0.5 gives 0.25 and x=4 gives
        // (√4 − 0)/1 = 2.
        val threshold = params.e.toDouble() * params.d
        if (x < threshold) return x / params.d
        return (x.pow(1.0 / params.a) - params.c.toDouble()) / params.b
    }

    override fun onChanged(value: Any?) {
        when (kind) {
            // Kind 12 passes the emitted throwable to the activity's `i`.
            12 -> (target as NotificationPaymentActivity).i(value as Throwable)
            13 -> {
                val activity = target as YandexPaymentActivity
                val state = value as ScreenState
                // Both error states hand the activity and the state to `v`, each wrapped in a
                // different object. Any other state is ignored.
                if (state is FinishWithErrorScreenState) {
                    activity.v(n0_2(activity, state))
                } else if (state is ErrorScreenState) {
                    activity.v(com.google.android.exoplayer2.analytics.r_2(3, activity, state))
                }
            }
            else -> {
                val screen = target as QrCodeScreen
                val html = value as String
                // The HTML is skipped while the screen shows an error, so the error view is not
                // replaced.
                if (screen.viewModel.screenStateLiveData.value !is ErrorScreenState) {
                    // Base URL and history URL are both empty. The document is built by passing an
                    // opening fragment, the HTML and a closing fragment to `p_2.c`.
                    screen.qrWebView.loadDataWithBaseURL(
                        "",
                        androidx.activity.p_2.c("<html style=\"background: #F6F7F8;\"><center>", html, "</center></html>"),
                        "text/html",
                        "UTF-8",
                        "",
                    )
                    // The client is attached on each successful load, right after the content is
                    // set.
                    screen.qrWebView.webViewClient = QrWebViewClient(screen)
                }
            }
        }
    }

    override fun f(scope: y1_2) {
        @Suppress("UNCHECKED_CAST")
        val cell = target as AtomicReference<Any?>
        // Stores `scope.d` in the shared reference, replacing any earlier value.
        cell.set(scope.d)
    }

    override fun onSuccess(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        val f = target as Function1<Any?, Any?>
        // The task result is passed unchanged to the wrapped function.
        f.invoke(result)
    }
}
