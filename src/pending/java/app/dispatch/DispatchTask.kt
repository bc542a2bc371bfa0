package app.dispatch

import android.database.SQLException
import android.graphics.Typeface
import android.util.Log

import app.bridge.DispatchingCallback

import com.amazon.device.ads.DTBAdMRAIDBannerController
import com.google.android.exoplayer2.util.NetworkTypeObserver
import com.google.android.gms.ads.rewarded.RewardedAd
import com.renlarix.sdk.RenlaRixOmniAd
import com.my.target.u5_2

import core.FirestoreClient
import core.ListenerRegistry
import core.Query
import core.QueryListener
import core.QueryProcessor
import core.QueryView

import java.util.Collections
import java.util.concurrent.CountDownLatch

import loader.FetchPairCallback
import loader.Loader
import loader.LoaderTask

import local.LocalStore

import logging.LogTags

import model.DocumentKey

import net.Request

import org.bidon.admob.impl.g_2
import org.bidon.admob.impl.h_2
import org.bidon.admob.impl.j_2
import org.bidon.admob.impl.m_2
import org.bidon.sdk.adapter.AdEvent

import runtime.BillingConnectionListener
import runtime.FetchPurchaseDataContinuation

import sender.ForcedSender

import app.task.QueryTask

import transport.Priority

/**
 * Runs one of several deferred actions, chosen by [opcode], on [target] with [argument].
 */
class DispatchTask(
    val opcode: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {
    /**
     * Each branch casts target and argument to the types its opcode expects, so a mismatched pair
     * throws ClassCastException before any other work in that branch. Every branch runs on the
     * calling thread except opcode 5, which queues its work on the loader's executor.
     */
    override fun run() {
        when (opcode) {
            // Opcode 0 hands the Typeface argument to the FontCallback target.
            0 -> (target as FontResources.FontCallback).onFontRetrieved(argument as Typeface)

            // Opcodes 1 and 2 pass the cast target and argument straight to a static helper on the
            // target's class.
            1 -> DTBAdMRAIDBannerController.e(
                target as DTBAdMRAIDBannerController,
                argument as Map<String, String>
            )

            2 -> NetworkTypeObserver.a(
                target as NetworkTypeObserver,
                argument as NetworkTypeObserver.Listener
            )

            // Opcode 3 takes a ForcedSender and a CountDownLatch, and counts the latch down once
            // the send attempt ends.
            3 -> {
                val sender = target as ForcedSender
                val latch = argument as CountDownLatch
                try {
                    // HIGHEST priority is applied to the transport context before the event goes
                    // to the uploader with 1. Only a FetchPurchaseDataContinuation transport
                    // exposes that context, so any other transport type is only logged and nothing
                    // is sent.
                    Priority.HIGHEST.let { priority ->
                        val transport = sender.transport
                        if (transport is FetchPurchaseDataContinuation) {
                            transport.transportContext.withPriority(priority).let { event ->
                                val service = BillingConnectionListener.getInstance().uploader
                                service.logAndUpdateState(event, 1)
                            }
                        } else {
                            val tag = LogTags.getTag("ForcedSender")
                            // Level 5 is Log.WARN, so the message is only formatted when warnings
                            // are loggable for that tag.
                            if (Log.isLoggable(tag, 5)) {
                                Log.w(
                                    tag,
                                    String.format(
                                        "Expected instance of `TransportImpl`, got `%s`.",
                                        transport
                                    )
                                )
                            }
                        }
                    }
                } catch (e: SQLException) { }
                // This sits after the try, so the latch is still counted down when the send raises
                // an SQLException, and a thread waiting on it is released.
                latch.countDown()
            }

            // Opcode 4 registers a QueryListener with the client's listener registry and, for the
            // first listener of a query, sets up a view and a remote listen.
            4 -> {
                val client = target as FirestoreClient
                val listener = argument as QueryListener
                val registry = client.listenerRegistry
                val query = listener.query
                val listenerStates = registry.queries
                // Listeners are grouped per query. The first listener for a query creates its
                // ListenerState and sets newListener, which later decides whether a target is set
                // up.
                var listenerState = listenerStates[query]
                var newListener = false
                if (listenerState == null) {
                    newListener = true
                    listenerState = ListenerRegistry.ListenerState()
                    listenerStates[query] = listenerState
                }
                listenerState.listeners.add(listener)

                val onlineState = registry.onlineState
                var raisedEvent = false
                // The listener gets the current online state first, because
                // shouldRaiseInitialEvent is checked against that state.
                listener.onlineState = onlineState
                val snapshot = listener.snapshot
                // An initial event is raised here only when the listener already holds a snapshot
                // and has not raised one before.
                if (snapshot != null && !listener.raisedInitialEvent &&
                    listener.shouldRaiseInitialEvent(snapshot, onlineState)
                ) {
                    listener.raiseInitialEvent(snapshot)
                    raisedEvent = true
                }

                com.appodeal.ads.services.adjust.util.a_2.k(
                    !raisedEvent,
                    "onOnlineStateChanged() shouldn't raise an event for brand-new listeners."
                )

                val viewSnapshot = listenerState.viewSnapshot
                // When the query already has a view snapshot, it is offered to the new listener,
                // and a true result raises a snapshots-in-sync event on the registry.
                if (viewSnapshot != null && listener.onViewSnapshot(viewSnapshot)) {
                    registry.raiseSnapshotsInSyncEvent()
                }

                // Only the first listener of a query reaches the sync engine, and later listeners
                // of the same query stop above.
                if (newListener) {
                    val eventManager = registry.syncEngine
                    eventManager.assertCallback("listen")
                    val queries = eventManager.queryViewsByQuery
                    com.appodeal.ads.services.adjust.util.a_2.k(
                        !queries.containsKey(query),
                        "We already listen to query: %s",
                        query
                    )
                    val targetData = query.toTarget()
                    val localStore = eventManager.localStore
                    // A target found in the local store's cache is reused. Otherwise a QueryTask
                    // with code 1 runs in a persistence transaction, and its allocated id and
                    // target data are read back from newTargetData.
                    var cachedTargetData = localStore.targetCache.getTargetData(targetData)
                    val targetId: Int

                    if (cachedTargetData != null) {
                        targetId = cachedTargetData.targetId
                    } else {
                        val newTargetData = LocalStore.AllocationResult()
                        val queryTask = QueryTask(
                            1,
                            localStore,
                            newTargetData,
                            targetData
                        )
                        localStore.persistence.runTransaction(queryTask, "Allocate target")
                        targetId = newTargetData.targetId
                        cachedTargetData = newTargetData.targetData
                    }
                    val targetIdMap = localStore.targetDataById
                    // The in-memory maps are filled only when the id is absent, so an existing
                    // entry for that id is never replaced.
                    if (targetIdMap.get(targetId) == null) {
                        targetIdMap.put(targetId, cachedTargetData)
                        localStore.targetIdByTarget.put(targetData, targetId)
                    }

                    // By now cachedTargetData is either the cached or the newly allocated target
                    // data, so both values come from the same source.
                    val allocatedTargetId = cachedTargetData.targetId
                    val resumeToken = cachedTargetData.resumeToken

                    val localResult = localStore.executeQuery(query, true)
                    var current = false
                    val viewSnapshots = eventManager.queriesByTarget

                    // current is true only when a query is already listed under this target id and
                    // the view of the first such query has syncState 3. With no such query, it
                    // stays false.
                    val queryViewList = viewSnapshots[allocatedTargetId]
                    if (queryViewList != null) {
                        val view = queries[queryViewList[0]]
                        val onlineState = view!!.view.syncState
                        val i = 3
                        current = onlineState == i
                    } else {
                        current = false
                    }
                    val emptyKeys = DocumentKey.EMPTY_SET
                    // The callback carries the resume token and the current flag, with
                    // DocumentKey.EMPTY_SET in all three key positions.
                    val fetchPairCallback = FetchPairCallback(
                        resumeToken,
                        current,
                        emptyKeys,
                        emptyKeys,
                        emptyKeys
                    )
                    val queryProcessor = QueryProcessor(
                        query,
                        localResult.remoteKeys
                    )

                    // Changes are computed from the local documents with null as the second
                    // argument and then applied with the callback. The result supplies both the
                    // limbo changes tracked for the target and the first view snapshot.
                    val changes = queryProcessor.computeDocChanges(localResult.documents, null)
                    val query2 = queryProcessor.applyChanges(changes, fetchPairCallback, false)

                    eventManager.updateTrackedLimbos(allocatedTargetId, query2.limboChanges)
                    val queryView = QueryView(
                        query,
                        allocatedTargetId,
                        queryProcessor
                    )

                    val viewSnapshot = query2.snapshot

                    // Several queries can share one target id. The list is created on first use
                    // with capacity 1, each query is appended, and the current check above reads
                    // from it.
                    queries[query] = queryView
                    if (!viewSnapshots.containsKey(allocatedTargetId)) {
                        viewSnapshots[allocatedTargetId] = ArrayList<Query>(1)
                    }
                    viewSnapshots[allocatedTargetId]!!.add(query)
                    (eventManager.syncEngineListener as ListenerRegistry)
                        .onViewSnapshots(Collections.singletonList(viewSnapshot))

                    // The remote listen starts only after the query view and its first snapshot
                    // are registered locally.
                    eventManager.remoteStore.listen(cachedTargetData)
                }
            }

            // Opcode 5 does no loading on this thread. It wraps the request in a LoaderTask with
            // code 0 and queues that task on the loader's own executor.
            5 -> {
                val loader = target as Loader
                val request = argument as Request
                val task = LoaderTask(0, loader, request)
                loader.executor.execute(task)
            }

            // Opcodes 6 and 7 pass the cast pair to a static helper with no further logic.
            6 -> {
                RenlaRixOmniAd.g(target as RenlaRixOmniAd, argument as RenlaRixOmniAd.AdState)
            }

            7 -> {
                u5_2.d_2.a(target as u5_2.d_2, argument as String)
            }

            // Opcode 8 accepts a null argument. With null, the observer's a field is passed along
            // with ".options-cache" and "sdk-version.json". A non-null value is passed to i with
            // the same file name.
            8 -> {
                val observer = target as io.sentry.cache.e_2
                val protocolVersion = argument as io.sentry.protocol.o_2?
                if (protocolVersion == null) {
                    io.sentry.cache.b_2.a(observer.a, ".options-cache", "sdk-version.json")
                } else {
                    observer.i(protocolVersion, "sdk-version.json")
                }
            }

            else -> {
                // Every opcode outside 0 to 8, including negative ones, lands here, so target must
                // be a RewardedAd and argument a j_2.
                val ad = target as RewardedAd
                val delegate = argument as j_2
                // Paid events go to a DispatchingCallback built with code 7 around the delegate.
                // The full-screen callback is an m_2 built from the g_2 and h_2 wrappers of that
                // same delegate, plus the delegate itself.
                DispatchingCallback(delegate, 7).let { ad.setOnPaidEventListener(it) }
                g_2(delegate).let { mCListener ->
                    h_2(delegate).let { fullScreenContentCallback ->
                        m_2(mCListener, fullScreenContentCallback, delegate)
                    }
                }.let {
                    ad.setFullScreenContentCallback(it)
                }
                // A Fill event is emitted only when the delegate already holds an ad. When its ad
                // is null, the listeners are still set but no event is emitted.
                delegate.ad?.let { ad ->
                    delegate.emitEvent(AdEvent.Fill(ad))
                }
            }
        }
    }
}
