/*
 * Wraps one stored object and implements several callback interfaces, each of which casts that
 * object to its own expected type and forwards the call to it. Which callback can be used depends
 * on what was stored, because a call made through the wrong interface throws ClassCastException.
 * invoke treats the object as an event time, execute as an error, and onRequirementsStateChanged
 * as a DownloadManager.
 */
package com.google.android.exoplayer2.analytics;

import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.RequirementsWatcher;
import com.google.android.exoplayer2.util.ListenerSet;
import com.my.target.q4_2;
import com.my.target.w7_2;

import fc.a_2;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.Executable;
import io.bidmachine.utils.BMError;

public final class q0_2 implements ListenerSet.Event, RequirementsWatcher.Listener, a_2.a_3, q4_2.b_2, com.my.target.r0_2.a_2, Executable, ru.lorvimex.tds.sdk.c.b_2.a_2 {

   public final Object b;

   public q0_2(Object target) {
      this.b = target;
   }

   @Override
   public final void a() {
      w7_2 view = (w7_2)this.b;
      view.a();
   }

   @Override
   public final void a(fc.b_2 provider) {
      xa.c_2 registrar = (xa.c_2)this.b;
      registrar.getClass();
      // The debug message is written only when the tag allows debug-level logging.
      boolean loggable = Log.isLoggable("FirebaseCrashlytics", 3);
      if(loggable) {
         Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
      }

      xa.a_2 component = (xa.a_2)provider.get();
      // Stores the component obtained from the provider through registrar.b's set.
      registrar.b.set(component);
   }

   @Override
   public final void a(ru.lorvimex.tds.sdk.c.b_2 field) {
      ru.lorvimex.tds.sdk.c.a_2.o((TelephonyManager)this.b, field);
   }

   @Override
   public final void c() {
      q4_2 view = (q4_2)this.b;
      view.c();
   }

   @Override
   public final void execute(Object callback) {
      // Passes the stored error, together with the callback given to execute, to a static helper.
      io.bidmachine.b_2.d_2.a((BMError)this.b, (AdProcessCallback)callback);
   }

   @Override
   public final void invoke(Object listener) {
      DefaultAnalyticsCollector.q0((AnalyticsListener.EventTime)this.b, (AnalyticsListener)listener);
   }

   @Override
   public final void onRequirementsStateChanged(RequirementsWatcher watcher, int requirements) {
      DownloadManager.a((DownloadManager)this.b, watcher, requirements);
   }
}
