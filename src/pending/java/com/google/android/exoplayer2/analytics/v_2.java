/*
 * Holds two objects used in two roles. invoke sends an event time and load data to
 * DefaultAnalyticsCollector.j. f, run with a y1_2 scope, calls scope.a only while scope.b is still
 * the stored object.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

import io.sentry.android.core.ActivityLifecycleIntegration;
import io.sentry.y1_2;
import io.sentry.z1_2;

public final class v_2 implements ListenerSet.Event, z1_2 {
   public final Object b;
   public final Object c;

   public v_2(Object first, Object second) {
      this.b = first;
      this.c = second;
   }

   @Override
   public final void f(y1_2 scope) {
      ActivityLifecycleIntegration integration = (ActivityLifecycleIntegration)this.b;
      io.sentry.m0_2 expected = (io.sentry.m0_2)this.c;
      integration.getClass();
      // Checking and calling under scope.n's lock keeps another thread that also locks it from
      // changing scope.b between the test and the call.
      synchronized(scope.n) {
         if(scope.b == expected) {
            scope.a();
         }

      }
   }

   @Override
   public final void invoke(Object listener) {
      DefaultAnalyticsCollector.j((AnalyticsListener.EventTime)this.b, (MediaLoadData)this.c, (AnalyticsListener)listener);
   }
}
