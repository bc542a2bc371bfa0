/*
 * Holds a kind code and three arguments and forwards them, together with the listener handed to
 * invoke, to one static handler. Kind 0 delivers track groups and selections to
 * DefaultAnalyticsCollector.k0, and every other kind goes to pq_2.W with the listener cast to
 * r9_2.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.ListenerSet;
import com.yandex.mobile.ads.impl.fc0;
import com.yandex.mobile.ads.impl.jc0;
import com.yandex.mobile.ads.impl.pq_2;
import com.yandex.mobile.ads.impl.r9_2;
import com.yandex.mobile.ads.impl.uf0;

public final class b_2 implements ListenerSet.Event, fc0.a_2 {
   public final int b;
   public final Object c;
   public final Object d;
   public final Object e;

   public b_2(int kind, Object first, Object second, Object third) {
      this.b = kind;
      this.c = first;
      this.d = second;
      this.e = third;
   }

   @Override
   public final void invoke(Object obj) {
      // The constructor caller must store argument types that match the kind, or these casts fail.
      switch(this.b) {
         case 0:
            DefaultAnalyticsCollector.k0((AnalyticsListener.EventTime)this.c, (TrackGroupArray)this.d, (TrackSelectionArray)this.e, (AnalyticsListener)obj);
            break;
         default:
            pq_2.W((r9_2.a_2)this.c, (jc0)this.d, (uf0)this.e, (r9_2)obj);
      }

   }
}
