/*
 * Reads a map back from bytes using Java object deserialization. Streams are closed without
 * letting close failures escape, and every failure is logged under the StackAnalytics tag.
 */
package com.appodeal.ads.services.stack_analytics.event_service;

import android.util.Log;

import hk.b0_2;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Map;

public final class EventStorageUtils {
    // Deserializes a map; returns an empty map when the data is not a map or cannot be read.
    public static final Map<String, Object> readMap(byte[] bArr) {
        Map emptyMap = b0_2.b;
        Map map = null;
        ObjectInputStream objectInputStream = null;
        InputStream openStream = null;
        try {
            openStream = new ByteArrayInputStream(bArr);
            objectInputStream = new ObjectInputStream(openStream);
            // Pointing openStream at the object stream means a later failure closes the outer
            // stream. If the ObjectInputStream constructor itself throws, openStream still holds
            // the byte stream, and that one is closed instead.
            openStream = objectInputStream;
            Object readObject = objectInputStream.readObject();
            if (readObject instanceof Map) {
                map = (Map) readObject;
            }
        } catch (Throwable th) {
            try {
                Log.d("StackAnalytics", "Exception", th);
            } finally {
                closeQuietly(openStream);
            }
            return emptyMap;
        }
        // A readable object that is not a Map, such as a String, also yields the fallback.
        Map result = map != null ? map : emptyMap;
        closeQuietly(objectInputStream);
        return result;
    }

    public static final void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable th) {
                Log.d("StackAnalytics", "Exception", th);
            }
        }
    }
}
