/*
 * Keeps a process-wide map from id to StoreState, and get, put and remove each lock on the
 * Registry class so that calls from different threads do not interleave.
 */
package ru.lorvimex.tds.sdk.registry;

import java.util.HashMap;
import java.util.Map;

/**
 * In-memory store of states by id, shared across the process
 */
public class Registry {
    /**
     * Only access through the methods below holds the Registry class lock.
     */
    public final static Map<String, StoreState> entries = new HashMap<>();

    /**
     * Returns null both for an unknown id and for an id stored with a null state.
     */
    public static StoreState get(String id) {
        synchronized (Registry.class) {
            return entries.get(id);
        }
    }

    public static void put(String id, StoreState state) {
        synchronized (Registry.class) {
            entries.put(id, state);
        }
    }

    public static void remove(String id) {
        synchronized (Registry.class) {
            entries.remove(id);
        }
    }
}
