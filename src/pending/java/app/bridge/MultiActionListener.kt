/*
 * Casts one target object to whatever each implemented callback needs and forwards the call. kind
 * is read only by onChanged, which handles single-shot payment events, and by the b_2 callback,
 * where it picks which system value is passed on. evaluate computes a piecewise curve from the
 * same CurveParameters fields, using root and division steps. onFailure makes two calls on the
 * target in a fixed order: it logs the exception, then tells the callbacks that sync failed.
 */
package app.bridge

import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.telephony.TelephonyManager
import androidx.lifecycle.Observer
import app.guard.Guard
import app.sync.SyncRepository
import app.validation.StoreReader
import com.google.android.exoplayer2.analytics.r0_2
import com.google.android.gms.tasks.OnFailureListener
import com.my.target.ads.BaseInterstitialAd
import com.my.target.e4_2
import com.my.target.e7_2
import com.my.target.m2_2
import java.util.Locale
import kotlin.math.pow
import ru.tinkoff.acquiring.sdk.models.AsdkState
import ru.tinkoff.acquiring.sdk.models.Screen
import ru.tinkoff.acquiring.sdk.models.SingleEvent
import ru.tinkoff.acquiring.sdk.models.ThreeDsData
import ru.tinkoff.acquiring.sdk.models.ThreeDsScreenState
import ru.tinkoff.acquiring.sdk.models.options.screen.BaseAcquiringOptions
import ru.tinkoff.acquiring.sdk.ui.activities.NotificationPaymentActivity
import ru.tinkoff.acquiring.sdk.ui.activities.ThreeDsActivity
import ru.tinkoff.acquiring.sdk.ui.activities.YandexPaymentActivity

class MultiActionListener(
    val target: Any,
    val kind: Int,
) : CurveFunction, com.criteo.publisher.s_2.a_2, Guard.CriticalSection,
    com.my.target.l_2.b_2, m2_2.a_2, ru.lorvimex.tds.sdk.c.b_2.a_2, OnFailureListener,
    Observer<Any?> {
    override fun a_7(): Any? {
        return com.criteo.publisher.s_2.g2(target as com.criteo.publisher.s_2)
    }

    /**
     * At or above e·d it returns ((x − f)^(1/a) − c)/b, and below it (x − g)/d. With a=2, b=1,
     * c=0, d=0.5, e=1 and f=g=0, x=4 gives 2 and x=0.25 gives 0.5. If x − f is negative and 1/a is
     * not a whole number, pow yields NaN.
     */
    override fun evaluate(x: Double): Double {
        val b = target as CurveParameters
        val s = b.e * b.d
        return if (x >= s) {
            ((x - b.f).pow(1.0 / b.a) - b.c) / b.b
        } else {
            (x - b.g) / b.d
        }
    }

    override fun onChanged(event: Any?) {
        when (kind) {
            10 -> {
                val activity = target as NotificationPaymentActivity
                val single = event as SingleEvent<*>
                // valueIfNotHandled may give null, and then nothing changes. Otherwise the new
                // state is stored on activity.k before m() is called.
                val newState = single.valueIfNotHandled as AsdkState?
                if (newState != null) {
                    activity.k.asdkState = newState
                    activity.m()
                }
            }

            else -> {
                val activity = target as YandexPaymentActivity
                val single = event as SingleEvent<*>
                // Only a ThreeDsScreenState starts work here, and every other screen state is
                // ignored.
                val screenState = single.valueIfNotHandled as Screen?
                if (screenState != null && screenState is ThreeDsScreenState) {
                    // Any throwable from reading the options or starting the activity is caught
                    // and handed to activity.v, wrapped in r0_2 with code 3.
                    try {
                        val options: BaseAcquiringOptions = activity.i()
                        val data: ThreeDsData = screenState.data
                        val intent = Intent(activity, ThreeDsActivity::class.java)
                        // The data and the options travel under the keys three_ds_data and
                        // options, and the result returns to the activity under request code 143.
                        intent.putExtra("three_ds_data", data)
                        val bundle = Bundle()
                        bundle.putParcelable("options", options)
                        intent.putExtras(bundle)
                        activity.startActivityForResult(intent, 143)
                    } catch (t: Throwable) {
                        activity.v(r0_2(3, activity, t))
                    }
                }
            }
        }
    }

    override fun execute(): Any? {
        return (target as StoreReader).read()
    }

    override fun onFailure(e: Exception) {
        val repo = target as SyncRepository
        // The exception is recorded before onSyncFailed runs.
        repo.getLogger().record(e)
        repo.callbacks.onSyncFailed()
    }

    override fun a(ad: com.my.target.q_2?, reason: com.my.target.m_2?) {
        (target as BaseInterstitialAd).handleResult(ad as e4_2?, reason)
    }

    override fun a(b: ru.lorvimex.tds.sdk.c.b_2) {
        when (kind) {
            // Kinds 6 and 7 pass a TelephonyManager and a Locale, and any other kind expects a
            // WifiManager.
            6 -> ru.lorvimex.tds.sdk.c.a_2.f(target as TelephonyManager, b)
            7 -> ru.lorvimex.tds.sdk.c.a_2.a(target as Locale, b)
            else -> ru.lorvimex.tds.sdk.c.a_2.e(target as WifiManager, b)
        }
    }

    override fun a(value: Boolean) {
        e7_2.a(target as e7_2, value)
    }
}
