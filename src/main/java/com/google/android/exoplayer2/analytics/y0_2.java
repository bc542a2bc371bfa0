/*
 * Records the played video frame count on a PlaybackMetrics builder in one static call.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.PlaybackMetrics;

public final class y0_2 {
   public static void b(PlaybackMetrics.Builder builder, int videoFramesPlayed) {
      builder.setVideoFramesPlayed(videoFramesPlayed);
   }
}
