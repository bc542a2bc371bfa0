/*
 * Forwards only an event time to a listener: kind 0 calls DefaultAnalyticsCollector.Y, and every
 * other kind calls h0.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class u_2 implements ListenerSet.Event {
   public final int b;
   public final AnalyticsListener.EventTime c;

   /**
    * The kind comes after the event time in the constructor.
    */
   public u_2(AnalyticsListener.EventTime eventTime, int kind) {
      this.b = kind;
      this.c = eventTime;
   }

   @Override
   public final void invoke(Object obj) {
      switch(this.b) {
         case 0:
            DefaultAnalyticsCollector.Y(this.c, (AnalyticsListener)obj);
            break;
         default:
            DefaultAnalyticsCollector.h0(this.c, (AnalyticsListener)obj);
      }

   }
}
