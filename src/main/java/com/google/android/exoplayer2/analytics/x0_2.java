/*
 * Stores the caller's DRM type on a PlaybackMetrics builder in one call.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.PlaybackMetrics;

public final class x0_2 {
    public static void b(PlaybackMetrics.Builder builder, int drmType) {
        builder.setDrmType(drmType);
    }
}
