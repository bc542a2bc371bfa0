/*
 * Runnable that carries one of six deferred actions and picks it by the integer kind set at
 * construction. Its owner and second fields are untyped, so each branch casts them to the types it
 * needs before use; a mismatched kind and argument pair fails with a ClassCastException when run.
 * Most branches pass both values to a static helper on the owner's type. The reachability branch
 * does its own work: it restarts the owner's streams only when the new reachability disagrees with
 * the current online state.
 */
package app.task

import android.app.Activity

import com.amazon.aps.ads.util.adview.ApsAdViewWebBridge
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.firebase.firestore.remote.d_2
import com.google.firebase.firestore.remote.j_2
import com.my.tracker.obfuscated.q0_2

import core.OnlineState

import org.bidon.sdk.ads.banner.BannerManager

/**
 * kind selects the branch in run, and any kind outside 0 to 4 falls through to the banner branch,
 * so owner and second must match the casts of that branch.
 */
class BridgeTask(val kind: Int, val owner: Any?, val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                owner as QueryListener
                second as String
                throw NullPointerException()
            }
            1 -> {
                owner as ApsAdViewWebBridge?
                second as String?
                ApsAdViewWebBridge.a(owner, second)
            }
            2 -> {
                owner as DownloadHelper?
                second as DownloadHelper.Callback?
                DownloadHelper.g(owner, second)
            }
            3 -> {
                owner as j_2
                second as d_2.a_2
                // Example: REACHABLE while ONLINE sets alreadyOnline and nothing restarts, but
                // REACHABLE while OFFLINE or UNKNOWN passes both checks and restarts if owner.f is
                // set.
                val isReachable = second == d_2.a_2.REACHABLE
                val onlineState = owner.e.a
                val alreadyOnline = (isReachable
                    && onlineState == OnlineState.ONLINE)
                val alreadyOffline = (second == d_2.a_2.UNREACHABLE) && onlineState == OnlineState.OFFLINE
                if (!alreadyOnline && !alreadyOffline && owner.f) {
                    com.vungle.warren.utility.e_2.k(1, "RemoteStore", "Restarting streams for network reachability change.")
                    // The flag is cleared before the restart, so this branch restarts nothing
                    // again until something sets owner.f once more.
                    owner.f = false
                    owner.a()
                    // UNKNOWN matches neither ONLINE nor OFFLINE, so the next reachability change
                    // can never be treated as already matching.
                    owner.e.c(OnlineState.UNKNOWN)
                    owner.h.b()
                    owner.g.b()
                    owner.b()
                }
            }
            4 -> {
                owner as q0_2?
                second as List<*>?
                q0_2.a(owner, second)
            }
            else -> BannerManager.d(owner as BannerManager?, second as Activity?)
        }
    }
}
