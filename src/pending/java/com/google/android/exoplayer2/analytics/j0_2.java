/*
 * Uses one stored object and an int in two ways. apply reads the first column of a Cursor as bytes
 * and passes them with the int to yb.v0_2.k, while invoke sends the same pair to
 * DefaultAnalyticsCollector.F.
 */
package com.google.android.exoplayer2.analytics;

import android.database.Cursor;

import com.google.android.exoplayer2.util.ListenerSet;

import dc.i_2;

public final class j0_2 implements ListenerSet.Event, i_2 {
   public final Object c;
   public final int b;

   public j0_2(Object eventTimeOrStore, int i) {
      this.c = eventTimeOrStore;
      this.b = i;
   }

   @Override
   public final Object apply(Object obj) {
      yb.v0_2 store = (yb.v0_2)this.c;
      Cursor cursor = (Cursor)obj;
      store.getClass();
      byte[] blob = cursor.getBlob(0);
      return store.k(this.b, blob);
   }

   @Override
   public final void invoke(Object obj) {
      DefaultAnalyticsCollector.F((AnalyticsListener.EventTime)this.c, this.b, (AnalyticsListener)obj);
   }
}
