/*
 * Adapts one target object to many callback interfaces. Each override casts target to the type its
 * interface needs and hands the call on, so one instance serves whichever interface it is
 * registered under. kind picks a branch only in onChanged and in the b_2 callback, and every other
 * method ignores it. A target of the wrong type fails at the cast. onAvailable is the one method
 * with logic of its own: under the source's lock it installs an auth provider, bumps a counter,
 * reports the current user and registers a token listener.
 */
package app.bridge

import android.bluetooth.BluetoothManager
import android.telephony.TelephonyManager
import android.widget.Toast
import androidx.lifecycle.Observer
import app.auth.AuthTokenSource
import app.auth.AuthUser
import app.authapi.AuthProvider
import app.inject.ComponentProvider
import app.inject.LazyComponent
import app.listing.ItemSource
import app.screens.AmountConfirmationScreen
import app.supply.ListSupplier
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.analytics.g0_2
import com.google.android.exoplayer2.util.ListenerSet
import com.my.target.ads.BaseInterstitialAd
import com.my.target.e4_2
import com.my.target.u0_2
import com.my.target.v0_2
import io.sentry.y1_2
import io.sentry.z1_2
import kotlin.math.pow
import ru.tinkoff.acquiring.sdk.models.ErrorScreenState
import ru.tinkoff.acquiring.sdk.models.LoadState
import ru.tinkoff.acquiring.sdk.models.ScreenState
import ru.tinkoff.acquiring.sdk.models.result.PaymentResult
import ru.tinkoff.acquiring.sdk.ui.activities.PaymentActivity
import ru.tinkoff.acquiring.sdk.ui.activities.YandexPaymentActivity

class CallbackRouter(
    val target: Any,
    val kind: Int,
) : CurveFunction, ListenerSet.Event<Any>, ListSupplier, LazyComponent.Handler,
    com.google.firebase.firestore.remote.f_2.a_2, com.my.target.l_2.b_2, u0_2.a_2,
    ItemSource.ItemsProvider, z1_2, ru.lorvimex.tds.sdk.c.b_2.a_2, Observer<Any?> {
    override fun a() {
        (target as v0_2).a()
    }

    /**
     * Piecewise curve over the target's fields: at or above the threshold e it returns (b·x + c)
     * raised to a, and below it the line x·d. With a=2, b=1, c=0, d=0.5 and e=1, x=3 gives 9 and
     * x=0.5 gives 0.25.
     */
    override fun evaluate(x: Double): Double {
        val b = target as CurveParameters
        val s = b.e
        return if (x >= s) {
            (b.b * x + b.c).pow(b.a)
        } else {
            x * b.d
        }
    }

    override fun onChanged(event: Any?) {
        when (kind) {
            12 -> {
                // Kind 12 hands each LoadState to the payment activity, and the event must be
                // non-null.
                val activity = target as PaymentActivity
                val loadState = event as LoadState
                activity.j(loadState)
            }

            13 -> {
                val activity = target as YandexPaymentActivity
                // The result cast is nullable, so a null event is still passed on, wrapped in g0_2
                // with code 3.
                val result = event as PaymentResult?
                activity.v(g0_2(3, activity, result))
            }

            else -> {
                // Every other kind lands here. Only an ErrorScreenState shows the short
                // invalid-amount toast, and other states are ignored.
                val screen = target as AmountConfirmationScreen
                val screenState = event as ScreenState
                if (screenState is ErrorScreenState) {
                    Toast.makeText(
                        screen.activity,
                        screen.localization().confirmationLoopDialogValidationInvalidAmount,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    override fun snapshot(): List<*> {
        return target as List<*>
    }

    override fun f(scope: y1_2) {
        val listener = target as io.sentry.android.core.internal.gestures.c_2
        // The check and the call run under the scope's n monitor, so scope.a() happens only while
        // scope.b is the very same object as the listener's f (identity, not equals).
        synchronized(scope.n) {
            if (scope.b === listener.f) {
                scope.a()
            }
        }
    }

    override fun invoke(p1: Any) {
        // ListenerSet calls this once per listener: the target supplies the event time and the
        // argument is the listener being notified.
        DefaultAnalyticsCollector.H(target as AnalyticsListener.EventTime, p1 as AnalyticsListener)
    }

    /**
     * A null ad passes through the nullable cast as null.
     */
    override fun a(ad: com.my.target.q_2?, reason: com.my.target.m_2?) {
        (target as BaseInterstitialAd).handleResult(ad as e4_2?, reason)
    }

    override fun a(b: ru.lorvimex.tds.sdk.c.b_2) {
        when (kind) {
            // Kinds 9 and 10 pass a system service first, and any other kind expects the target
            // itself to be an a_2.
            9 -> ru.lorvimex.tds.sdk.c.a_2.c(target as BluetoothManager, b)
            10 -> ru.lorvimex.tds.sdk.c.a_2.g(target as TelephonyManager, b)
            else -> ru.lorvimex.tds.sdk.c.a_2.h0(target as ru.lorvimex.tds.sdk.c.a_2, b)
        }
    }

    override fun onAvailable(provider: ComponentProvider) {
        val source = target as AuthTokenSource
        // The nested locks are taken on the same source and are re-entrant.
        synchronized(source) {
            // The provider is stored before the counter changes and before the uid is read below,
            // so the reported user comes from the new provider.
            source.authProvider = provider.get() as AuthProvider
            synchronized(source) {
                // The counter rises on every provider arrival, even when no change listener is
                // set.
                source.tokenCounter++
                val listener = source.changeListener
                if (listener != null) {
                    val user = synchronized(source) {
                        val uid = source.authProvider?.uid
                        // A missing uid yields the UNAUTHENTICATED user rather than null.
                        if (uid != null) AuthUser(uid) else AuthUser.UNAUTHENTICATED
                    }
                    listener.onValue(user)
                }
            }
            // The id-token listener is added last, after the current user has been reported, and
            // still inside the lock.
            source.authProvider.addIdTokenListener(source.idTokenListener)
        }
    }
}
