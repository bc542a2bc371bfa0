/*
 * Serves two roles over the same two stored objects. As a listener event, invoke sends a playback
 * error (kind 0) or audio attributes (any other kind) to DefaultAnalyticsCollector. As a t0_2.b_2,
 * b reads a number from the stored reader and ignores the kind.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.util.ListenerSet;

import io.sentry.t0_2;
import io.sentry.vendor.gson.stream.a_2;

import java.io.IOException;

public final class c_2 implements ListenerSet.Event, t0_2.b_2 {
   public final int b;
   public final Object c;
   public final Object d;

   public c_2(int kind, Object first, Object second) {
      this.b = kind;
      this.c = first;
      this.d = second;
   }

   @Override
   public final Object b() throws IOException {
      t0_2 owner = (t0_2)this.c;
      a_2 reader = (io.sentry.u0_2)this.d;
      // getClass forces a NullPointerException right away if no owner was stored.
      owner.getClass();
      Number n = null;
      // Tries each numeric read in turn, falling back to the next one on failure.
      try {
         n = reader.s();
      } catch (Exception ex2) {
         try {
            n = reader.r();
         } catch (Exception ex3) {
            // If this last read also fails, its exception leaves b unhandled.
            n = reader.w();
         }
      }
      return n;
   }

   @Override
   public final void invoke(Object obj) {
      switch(this.b) {
         case 0:
            DefaultAnalyticsCollector.B((AnalyticsListener.EventTime)this.c, (PlaybackException)this.d, (AnalyticsListener)obj);
            break;
         default:
            DefaultAnalyticsCollector.N((AnalyticsListener.EventTime)this.c, (AudioAttributes)this.d, (AnalyticsListener)obj);
      }

   }
}
