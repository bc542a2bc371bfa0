/*
 * Coroutine body that stores one analytics event map. It wraps the map in EventData and hands it
 * to the worker's store, cast to SQLiteEventStore. While the database is closed, the event is
 * queued in the store's in-memory cache under the store's lock. Once the database is open,
 * flushCache runs before this event is inserted.
 */
package com.appodeal.ads.services.stack_analytics.event_service;

import gk.u_2;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@mk.d_2(c = "com.appodeal.ads.services.stack_analytics.event_service.EventWorker$add$1", f = "EventWorker.kt", l = {}, m = "invokeSuspend")
public final class AddEventBlock extends mk.i_2 implements Function1 {
    public final EventWorker worker;
    public final Map<String, Object> eventMap;

    public AddEventBlock(EventWorker worker, Map<String, ? extends Object> map, Continuation<? super AddEventBlock> continuation) {
        super(1, (Continuation) continuation);
        this.worker = worker;
        this.eventMap = (Map<String, Object>) map;
    }

    @Override
    public final Continuation<u_2> create(Continuation<?> continuation) {
        // create copies the worker and map into a new block, so each invoke runs on a fresh
        // instance carrying the same event.
        return (Continuation<u_2>) (Continuation) new AddEventBlock(this.worker, this.eventMap, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((AddEventBlock) (Object) create((Continuation) obj)).invokeSuspend(u_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        lk.a_2 suspended = lk.a_2.COROUTINE_SUSPENDED;
        gk.h_2.b(obj);
        EventStore eventStore = this.worker.eventStore;
        EventData eventData = new EventData(this.eventMap);
        // This cast throws ClassCastException if the worker holds any other EventStore
        // implementation.
        SQLiteEventStore sqliteStore = (SQLiteEventStore) eventStore;
        sqliteStore.getClass();
        if (!sqliteStore.isDatabaseOpen()) {
            // Keep the event in memory until the database is available.
            synchronized (sqliteStore) {
                sqliteStore.cache.add(eventData);
            }
        } else {
            sqliteStore.flushCache();
            sqliteStore.insertEvent(eventData);
        }
        return u_2.a;
    }
}
