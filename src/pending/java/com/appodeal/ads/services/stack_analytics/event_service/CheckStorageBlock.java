/*
 * Coroutine body that clears all stored analytics events. It deletes every row of the events table
 * when the store's database is open, and in every case empties the store's in-memory cache. When
 * logging is enabled, it reports the call and also the case of a closed database.
 */
package com.appodeal.ads.services.stack_analytics.event_service;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.appodeal.ads.services.stack_analytics.StackAnalyticsService;

import gk.u_2;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@mk.d_2(c = "com.appodeal.ads.services.stack_analytics.event_service.EventWorker$checkStorage$1", f = "EventWorker.kt", l = {}, m = "invokeSuspend")
public final class CheckStorageBlock extends mk.i_2 implements Function2 {
    public final EventWorker worker;

    public CheckStorageBlock(EventWorker worker, Continuation<? super CheckStorageBlock> continuation) {
        super(2, (Continuation) continuation);
        this.worker = worker;
    }

    @Override
    public final Continuation<u_2> create(Object obj, Continuation<?> continuation) {
        // The scope argument is not used; only the worker carries over to the new block.
        return (Continuation<u_2>) (Continuation) new CheckStorageBlock(this.worker, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object p) {
        return ((CheckStorageBlock) (Object) create((CoroutineScope) obj, (Continuation) p)).invokeSuspend(u_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        lk.a_2 suspended = lk.a_2.COROUTINE_SUSPENDED;
        gk.h_2.b(obj);
        SQLiteEventStore eventStore = (SQLiteEventStore) this.worker.eventStore;
        if (StackAnalyticsService.Logging.enabled) {
            eventStore.getClass();
            Log.d("StackAnalytics", "Event [SQLiteEventStore] removeAllEvents");
        }
        if (eventStore.isDatabaseOpen()) {
            SQLiteDatabase sQLiteDatabase = eventStore.database;
            // A null database field skips the delete without error, even when the open check
            // passed.
            if (sQLiteDatabase != null) {
                // A null where clause and null arguments delete every row of the events table.
                sQLiteDatabase.delete("events", (String) null, (String[]) null);
            }
        } else if (StackAnalyticsService.Logging.enabled) {
            Log.d("StackAnalytics", "Event [SQLiteEventStore] removeAllEvents - database is not open.");
        }
        // The cache is cleared whether or not the database was open, so events that AddEventBlock
        // queued while it was closed are dropped too.
        ArrayList arrayList = eventStore.cache;
        arrayList.size();
        arrayList.clear();
        return u_2.a;
    }
}
