/*
 * Writes the given stream type into a PlaybackMetrics builder.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.PlaybackMetrics;

public final class b1_2 {
   public static void c(PlaybackMetrics.Builder builder, int i) {
      builder.setStreamType(i);
   }
}
