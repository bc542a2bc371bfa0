/*
 * Captures a kind code plus three arguments so one event object can later be replayed against a
 * listener. When invoke is called, through ListenerSet or the fc0.a_2 interface, the kind picks
 * which static handler receives the stored arguments and that listener. Kinds 0 and 1 go to
 * DefaultAnalyticsCollector, and every other kind goes to pq_2.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;
import com.yandex.mobile.ads.impl.fc0;
import com.yandex.mobile.ads.impl.hq_2;
import com.yandex.mobile.ads.impl.nz;
import com.yandex.mobile.ads.impl.pq_2;
import com.yandex.mobile.ads.impl.r9_2;

public final class b0_2 implements ListenerSet.Event, fc0.a_2 {

   /**
    * Kind code: only 0 and 1 are matched, so any other value, negatives included, falls to the
    * default branch.
    */
   public final int b;
   public final Object c;
   public final Object d;
   public final Object e;

   public b0_2(int kind, Object first, Object second, Object third) {
      this.b = kind;
      this.c = first;
      this.d = second;
      this.e = third;
   }

   @Override
   public final void invoke(Object obj) {
      int kind = this.b;
      Object first = this.c;
      Object second = this.d;
      Object third = this.e;
      // Casts follow the kind, so arguments stored for one kind and read as another throw
      // ClassCastException here rather than in the constructor.
      switch (kind) {
         case 0:
            DefaultAnalyticsCollector.G((AnalyticsListener.EventTime) first, (Format) second, (DecoderReuseEvaluation) third, (AnalyticsListener) obj);
            break;
         case 1:
            DefaultAnalyticsCollector.w((AnalyticsListener.EventTime) first, (LoadEventInfo) second, (MediaLoadData) third, (AnalyticsListener) obj);
            break;
         default:
            pq_2.U((r9_2.a_2) first, (nz) second, (hq_2) third, (r9_2) obj);
            break;
      }
   }
}
