/*
 * Adapts one stored target to several listener and function interfaces: each override casts the
 * target to the single type it expects and forwards its argument. Calling an override on a hub
 * built around a different target throws ClassCastException at that call. Only d reads type.
 */
package app.callbacks

import android.database.Cursor
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.lifecycle.u_2
import com.renlarix.sdk.RenlaRixBannerAd
import com.renlarix.sdk.internal.AdRefresher
import com.my.tracker.obfuscated.m_2
import com.my.tracker.obfuscated.q0_2
import ru.tinkoff.acquiring.sdk.models.result.PaymentResult
import ru.tinkoff.acquiring.sdk.responses.TinkoffPayStatusResponse
import ru.tinkoff.acquiring.sdk.ui.activities.PaymentActivity
import app.coach2.ActivityRouter
import app.clicks.ClickDispatcher
import app.events.BundleCallback
import app.payment.PaymentScreen
import app.store.RecordStore
import app.store.StoreFunction

class CallbackHub(
    val target: Any?,
    val type: Int,
) :
    StoreFunction,
    BundleCallback,
    AdRefresher.Listener,
    m_2.b_2,
    ru.lorvimex.tds.sdk.c.b_2.a_2,
    androidx.activity.result.a_2,
    u_2 {

    override fun a(list: List<*>?) {
        (target as q0_2).b(list)
    }

    /**
     * Maps the cursor's current row to a record from column 0 read as an int and column 1 read as
     * a blob, so the cursor must already sit on a valid row.
     */
    override fun apply(p: Any?): Any? {
        val owner = target as RecordStore
        val cur = p as Cursor
        return owner.readRecord(cur.getInt(0), cur.getBlob(1))
    }

    override fun b(p: Any?) {
        val router = target as ActivityRouter
        // The safe call skips delivery when the router has no onActivityResult handler set, so a
        // result that arrives before one is assigned is dropped.
        router.onActivityResult?.invoke(p as ActivityResult)
    }

    // Type 6 handles payment results, any other type handles the Tinkoff Pay status.
    override fun d(p: Any?) {
        when (type) {
            6 -> (target as PaymentActivity).s(p as PaymentResult)
            else -> {
                val owner = target as PaymentScreen
                val status = p as TinkoffPayStatusResponse
                val enabled = owner.paymentOptions.features.tinkoffPayEnabled
                // The button is shown and wired only when the feature flag and the status both
                // allow it and a version is present; otherwise its visibility is left as it was,
                // not hidden.
                if (enabled && status.isTinkoffPayAvailable) {
                    val version = status.tinkoffPayVersion
                    if (version != null) {
                        owner.tinkoffPayButton.visibility = View.VISIBLE
                        val button = owner.tinkoffPayButton
                        button.setOnClickListener(ClickDispatcher(1, owner, version))
                    }
                }
            }
        }
    }

    override fun onAdRefresh() {
        RenlaRixBannerAd.b(target as RenlaRixBannerAd)
    }

    override fun a(p: ru.lorvimex.tds.sdk.c.b_2?) {
        ru.lorvimex.tds.sdk.c.a_2.i(target as WifiManager, p)
    }

    override fun onBundleReceived(bundle: Bundle?) {
        (target as BundleRelay).receiver.onBundleReceived(bundle)
    }

}
