/*
 * Replays one stored argument to a listener: kind 0 sends a video size to
 * DefaultAnalyticsCollector.h, kind 1 sends a vf0 to pq_2.o, and any other kind sends a ks to
 * pq_2.r.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.yandex.mobile.ads.impl.fc0;
import com.yandex.mobile.ads.impl.ks;
import com.yandex.mobile.ads.impl.pq_2;
import com.yandex.mobile.ads.impl.r9_2;
import com.yandex.mobile.ads.impl.vf0;

public final class s_2 implements ListenerSet.Event, fc0.a_2 {
   public final int b;
   public final Object c;
   public final Object d;

   public s_2(int kind, Object first, Object second) {
      this.b = kind;
      this.c = first;
      this.d = second;
   }

   @Override
   public final void invoke(Object obj) {
      // Only the kind decides how c and d are cast, so a kind paired with the wrong object fails
      // here in invoke, not in the constructor.
      switch(this.b) {
         case 0:
            DefaultAnalyticsCollector.h((AnalyticsListener.EventTime)this.c, (VideoSize)this.d, (AnalyticsListener)obj);
            break;
         case 1:
            pq_2.o((r9_2.a_2)this.c, (vf0)this.d, (r9_2)obj);
            break;
         default:
            pq_2.r((r9_2.a_2)this.c, (ks)this.d, (r9_2)obj);
      }

   }
}
