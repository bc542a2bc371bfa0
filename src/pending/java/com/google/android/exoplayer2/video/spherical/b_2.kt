/*
 * Runs one of eleven callbacks chosen by action, casting target and argument to the types that
 * branch needs. Most branches pass the pair straight to a static method. Branch 1 runs a Runnable
 * and reports a thrown Exception to a failure listener. Branch 7 takes a different call depending
 * on whether the string is null. Branch 8 attaches listeners to an interstitial ad and may emit a
 * Fill event.
 */
package com.google.android.exoplayer2.video.spherical

import android.app.Activity
import android.graphics.SurfaceTexture
import android.widget.ProgressBar

import com.amazon.aps.ads.activity.a_2
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.renlarix.sdk.RenlaRixOmniAd
import com.monetization.ads.common.AdImpressionData
import com.my.target.j6_2
import com.yandex.mobile.ads.impl.d5_2
import com.yandex.mobile.ads.impl.e01
import com.yandex.mobile.ads.impl.i01
import com.yandex.mobile.ads.impl.y41

import io.sentry.cache.e_2

import org.bidon.admob.impl.c_2
import org.bidon.admob.impl.d_2
import org.bidon.admob.impl.f_2
import org.bidon.admob.impl.m_2
import org.bidon.sdk.adapter.AdEvent
import org.bidon.sdk.ads.Ad
import org.bidon.sdk.ads.rewarded.RewardedImpl

import ru.lorvimex.tds.sdk.ui.activity.HtmlChallengeActivity

import tasks.TaskRunner

// Runs one of several bundled callbacks, chosen by action, on target and argument.
class b_2(val action: Int, val target: Any?, val argument: Any?) : Runnable {

    /**
     * Each branch casts target and argument before calling anything, so a pair of the wrong types
     * fails with ClassCastException and no callee is reached.
     */
    override fun run() {
        when (action) {
            0 -> SphericalGLSurfaceView.a(target as SphericalGLSurfaceView, argument as SurfaceTexture)
            1 -> {
                val runnable = target as Runnable
                val listener = argument as TaskRunner.TaskListener
                try {
                    // Only Exception is caught, so Errors still propagate; the listener must also
                    // be a FailureListener, because the cast happens inside the catch.
                    runnable.run()
                }
                catch (e: Exception) {
                    (listener as TaskRunner.FailureListener).outer.onFailure(e)
                }
            }
            2 -> RenlaRixOmniAd.i(target as RenlaRixOmniAd, argument as RenlaRixOmniAd.Position)
            3 -> j6_2.a(target as j6_2, argument as ProgressBar)
            4 -> e01.f(target as e01, argument as AdImpressionData)
            5 -> i01.g(target as d5_2, argument as i01)
            6 -> y41.b(target as y41, argument as Activity)
            7 -> {
                val sentry = target as e_2
                val s = argument as String?
                if (s == null) {
                    io.sentry.cache.b_2.a(sentry.a, ".options-cache", "proguard-uuid.json")
                }
                else {
                    sentry.i(s, "proguard-uuid.json")
                }
            }
            8 -> {
                val ad = target as InterstitialAd
                val adapter = argument as f_2
                // The paid-event listener is set before the full-screen callback, and both are in
                // place before any Fill event can be emitted.
                ad.setOnPaidEventListener(a_2(adapter, 6))
                val primaryHandler = c_2(adapter)
                val secondaryHandler = d_2(adapter)
                ad.setFullScreenContentCallback(m_2(primaryHandler, secondaryHandler, adapter))
                val ad2: Ad? = adapter.getAd()
                // Fill is emitted only when the adapter already holds an ad; otherwise this branch
                // reports nothing.
                if (ad2 != null) {
                    adapter.emitEvent(AdEvent.Fill(ad = ad2))
                }
            }
            // Any action outside 0 to 9 falls through to the HtmlChallengeActivity branch, which
            // needs a String argument.
            9 -> RewardedImpl.a(target as RewardedImpl, argument as Activity)
            else -> HtmlChallengeActivity.i(target as HtmlChallengeActivity, argument as String)
        }
    }
}
