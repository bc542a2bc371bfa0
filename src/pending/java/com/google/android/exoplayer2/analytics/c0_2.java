/*
 * Replays a stored pair of arguments to a listener: kind 0 passes decoder counters to
 * DefaultAnalyticsCollector.d0, and any other kind passes a dq_2 to pq_2.P.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;
import com.yandex.mobile.ads.impl.dq_2;
import com.yandex.mobile.ads.impl.fc0;
import com.yandex.mobile.ads.impl.pq_2;
import com.yandex.mobile.ads.impl.r9_2;

public final class c0_2 implements ListenerSet.Event, fc0.a_2 {
   public final int b;
   public final Object c;
   public final Object d;

   /**
    * The pair is not checked here, so a mismatch with the kind shows up only as ClassCastException
    * in invoke.
    */
   public c0_2(int kind, Object first, Object second) {
      this.b = kind;
      this.c = first;
      this.d = second;
   }

   @Override
   public final void invoke(Object obj) {
      switch(this.b) {
         case 0:
            DefaultAnalyticsCollector.d0((AnalyticsListener.EventTime)this.c, (DecoderCounters)this.d, (AnalyticsListener)obj);
            break;
         default:
            pq_2.P((r9_2.a_2)this.c, (dq_2)this.d, (r9_2)obj);
      }

   }
}
