/*
 * Carries an object, an untyped payload and a long to a listener: kind 0 uses
 * DefaultAnalyticsCollector.n0, and any other kind uses pq_2.R.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;
import com.yandex.mobile.ads.impl.fc0;
import com.yandex.mobile.ads.impl.pq_2;
import com.yandex.mobile.ads.impl.r9_2;

public final class g_2 implements ListenerSet.Event, fc0.a_2 {
   public final int b;
   public final Object e;
   public final Object c;
   public final long d;

   /**
    * Parameter order differs from the fields: the kind comes last and fills b, while first goes to
    * e.
    */
   public g_2(Object first, Object second, long value, int kind) {
      this.b = kind;
      this.e = first;
      this.c = second;
      this.d = value;
   }

   @Override
   public final void invoke(Object obj) {
      switch(this.b) {
         case 0:
            DefaultAnalyticsCollector.n0((AnalyticsListener.EventTime)this.e, this.c, this.d, (AnalyticsListener)obj);
            break;
         default:
            pq_2.R((r9_2.a_2)this.e, this.c, this.d, (r9_2)obj);
      }

   }
}
