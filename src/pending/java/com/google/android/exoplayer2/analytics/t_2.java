/*
 * Forwards a target and a boolean to a listener: kind 0 calls DefaultAnalyticsCollector.W, and any
 * other kind calls pq_2.d.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;
import com.yandex.mobile.ads.impl.fc0;
import com.yandex.mobile.ads.impl.pq_2;
import com.yandex.mobile.ads.impl.r9_2;

public final class t_2 implements ListenerSet.Event, fc0.a_2 {

   public final int b;
   public final Object d;
   public final boolean c;

   /**
    * The flag is kept as a primitive, so no null can reach either handler through it.
    */
   public t_2(int kind, Object target, boolean flag) {
      this.b = kind;
      this.d = target;
      this.c = flag;
   }

   @Override
   public final void invoke(Object obj) {
      switch(this.b) {
      case 0:
         DefaultAnalyticsCollector.W((AnalyticsListener.EventTime) this.d, this.c, (AnalyticsListener) obj);
         break;
      default:
         pq_2.d((r9_2.a_2) this.d, this.c, (r9_2) obj);
         break;
      }
   }
}
