/*
 * Pairs a target with one argument and, on invoke, routes both plus the listener to a handler
 * chosen by kind. Kinds 0 to 2 reach DefaultAnalyticsCollector with a string, an exception or
 * playback parameters. Kind 3 sends an exception to pq_2.v, and any other kind sends a list to
 * pq_2.q.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.util.ListenerSet;
import com.yandex.mobile.ads.impl.fc0;
import com.yandex.mobile.ads.impl.pq_2;
import com.yandex.mobile.ads.impl.r9_2;

import java.util.List;

public final class d_2 implements ListenerSet.Event, fc0.a_2 {
   public final int b;
   public final Object c;
   public final Object d;

   public d_2(int kind, Object first, Object second) {
      this.b = kind;
      this.c = first;
      this.d = second;
   }

   @Override
   public final void invoke(Object obj) {
      switch(this.b) {
         case 0:
            DefaultAnalyticsCollector.V((AnalyticsListener.EventTime)this.c, (String)this.d, (AnalyticsListener)obj);
            break;
         case 1:
            DefaultAnalyticsCollector.Q((AnalyticsListener.EventTime)this.c, (Exception)this.d, (AnalyticsListener)obj);
            break;
         case 2:
            DefaultAnalyticsCollector.a((AnalyticsListener.EventTime)this.c, (PlaybackParameters)this.d, (AnalyticsListener)obj);
            break;
         case 3:
            pq_2.v((r9_2.a_2)this.c, (Exception)this.d, (r9_2)obj);
            break;
         // Every kind outside 0 to 3, negatives included, lands here with the second object read
         // as a List.
         default:
            pq_2.q((r9_2.a_2)this.c, (List)this.d, (r9_2)obj);
      }

   }
}
