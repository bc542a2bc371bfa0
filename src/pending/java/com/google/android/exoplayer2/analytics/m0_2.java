/*
 * Captures a position change so invoke can hand the event time, the reason and the old and new
 * positions to DefaultAnalyticsCollector.q.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class m0_2 implements ListenerSet.Event {
   public final AnalyticsListener.EventTime b;
   public final int c;
   public final Player.PositionInfo d;
   public final Player.PositionInfo e;

   /**
    * The constructor takes the reason last, while q receives it right after the event time.
    */
   public m0_2(AnalyticsListener.EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
      this.b = eventTime;
      this.c = reason;
      this.d = oldPosition;
      this.e = newPosition;
   }

   @Override
   public final void invoke(Object obj) {
      DefaultAnalyticsCollector.q(this.b, this.c, this.d, this.e, (AnalyticsListener)obj);
   }
}
