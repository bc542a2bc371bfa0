/*
 * Sends an event time and an int to a listener: kind 0 uses DefaultAnalyticsCollector.r, and any
 * other kind uses D.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class k_2 implements ListenerSet.Event {
   public final int b;
   public final AnalyticsListener.EventTime c;
   public final int d;

   /**
    * The kind is the last parameter but fills b, so swapping it with value changes which handler
    * runs.
    */
   public k_2(AnalyticsListener.EventTime eventTime, int value, int kind) {
      this.b = kind;
      this.c = eventTime;
      this.d = value;
   }

   @Override
   public final void invoke(Object obj) {
      switch(this.b) {
         case 0:
            DefaultAnalyticsCollector.r(this.c, this.d, (AnalyticsListener)obj);
            break;
         default:
            DefaultAnalyticsCollector.D(this.c, this.d, (AnalyticsListener)obj);
      }

   }
}
