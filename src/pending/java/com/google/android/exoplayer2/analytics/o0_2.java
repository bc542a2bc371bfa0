/*
 * Sends an event time and an exception to a listener, through DefaultAnalyticsCollector.v for kind
 * 0 and through b for any other kind.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class o0_2 implements ListenerSet.Event {
   public final int b;
   public final AnalyticsListener.EventTime c;
   public final Exception d;

   /**
    * The kind comes last, and any value but 0, negatives included, selects b.
    */
   public o0_2(AnalyticsListener.EventTime eventTime, Exception exception, int kind) {
      this.b = kind;
      this.c = eventTime;
      this.d = exception;
   }

   @Override
   public final void invoke(Object obj) {
      switch(this.b) {
         case 0:
            DefaultAnalyticsCollector.v(this.c, this.d, (AnalyticsListener)obj);
            break;
         default:
            DefaultAnalyticsCollector.b(this.c, this.d, (AnalyticsListener)obj);
      }

   }
}
