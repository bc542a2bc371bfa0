/*
 * Runnable that dispatches one of seven deferred actions by kind, casting owner and payload to the
 * types each branch expects. The actions are fanning table changes out to observers, stopping work
 * through a launcher, resetting a gRPC channel after its connectivity timer fires, two ad and
 * event callbacks, a guarded registration step on the owner's enclosing manager, and handing a
 * release value to a cache. Nothing returns a result, and each branch runs on whatever thread
 * executes the Runnable.
 */
package app.task

import adevents.YandexEventHandler

import com.renlarix.sdk.RenlaRixOmniAd
import com.monetization.ads.exo.drm.c_2
import com.yandex.mobile.ads.impl.k5_2
import com.yandex.mobile.ads.impl.nz

import grpc.GrpcCallProvider

import java.util.Arrays

import rpc.RpcChannel

import workcontrol.WorkController

import workmanager.StartStopToken

class DispatchTask(val kind: Int, val owner: Any?, val payload: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                owner as MultiInstanceClient
                payload as Array<String>
                val tracker = owner.tracker
                // The copy means observers get their own array rather than the caller's payload.
                val tables = Arrays.copyOf(payload, payload.size)
                // The loop runs under the map's own monitor, so other code that also locks
                // observerMap cannot change it during iteration.
                synchronized(tracker.observerMap) {
                    // notify every observer except the client's own
                    for ((observer, wrapper) in tracker.observerMap) {
                        if (observer !is MultiInstanceClient.ClientObserver) {
                            wrapper.notifyTables(tables)
                        }
                    }
                }
            }
            1 -> {
                owner as WorkController
                payload as StartStopToken
                owner.launcher.stopWork(payload, 3)
            }
            2 -> {
                owner as GrpcCallProvider
                payload as RpcChannel?
                com.vungle.warren.utility.e_2.k(1, "GrpcCallProvider", "connectivityAttemptTimer elapsed. Resetting the channel.")
                // Cancelling and nulling the timer means later checks of connectivityAttemptTimer
                // see no pending timer.
                if (owner.connectivityAttemptTimer != null) {
                    com.vungle.warren.utility.e_2.j("GrpcCallProvider", "Clearing the connectivityAttemptTimer")
                    owner.connectivityAttemptTimer!!.cancel()
                    owner.connectivityAttemptTimer = null
                }

                // The channel reset itself runs later on the owner's asyncQueue, not on this
                // thread.
                owner.asyncQueue.enqueue(com.amazon.device.ads.e_2(3, owner, payload))
            }
            3 -> {
                owner as RenlaRixOmniAd?
                payload as RenlaRixOmniAd.Position?
                RenlaRixOmniAd.h(owner, payload)
            }
            4 -> {
                owner as YandexEventHandler?
                payload as k5_2?
                YandexEventHandler.onEvent(owner, payload)
            }
            5 -> {
                owner as c_2.c_3
                payload as nz?
                val manager = owner.`this$0`
                // Both guards must pass, so a zero p on the manager or a set d on the owner skips
                // the step. The looper is non-null-asserted, so it must be set whenever p is
                // nonzero.
                if (manager.p != 0) {
                    if (!owner.d) {
                        val looper = manager.t!!
                        owner.c = manager.e(looper, owner.b, payload, false)
                        manager.n.add(owner)
                    }
                }
            }
            else -> {
                // A null payload sends the .options-cache folder and the release.json name to the
                // cache helper. A non-null payload is passed to owner.i under the same file name.
                owner as io.sentry.cache.e_2
                payload as String?
                if (payload == null) {
                    io.sentry.cache.b_2.a(owner.a, ".options-cache", "release.json")
                } else {
                    owner.i(payload, "release.json")
                }
            }
        }
    }
}
