/*
 * Serves two unrelated roles on the same pair of stored objects. invoke replays decoder counters
 * (kind 0) or a dq_2 (any other kind) to a listener. get runs one pass of a least-recently-used
 * cleanup: it checks the threshold, picks a count of sequence numbers, removes targets and then
 * documents up to a bound, and logs how long each step took. get ignores the kind, and on all
 * three paths it returns a new no-argument yb.s_2.c_2.
 */
package com.google.android.exoplayer2.analytics;

import android.util.SparseArray;

import androidx.activity.i_2;

import com.appodeal.ads.adapters.yandex.j_2;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;
import com.vungle.warren.utility.e_2;
import com.yandex.mobile.ads.impl.dq_2;
import com.yandex.mobile.ads.impl.fc0;
import com.yandex.mobile.ads.impl.pq_2;
import com.yandex.mobile.ads.impl.r9_2;

import dc.l_2;

import java.util.Locale;

import yb.l1_2;
import yb.n_2;
import yb.q_2;

public final class h_2 implements ListenerSet.Event, l_2, fc0.a_2 {

   public final int b;
   public final Object c;
   public final Object d;

   public h_2(int kind, Object first, Object second) {
      this.b = kind;
      this.c = first;
      this.d = second;
   }

   @Override
   public final Object get() {
      n_2 owner = (n_2)this.c;
      yb.s_2 collector = (yb.s_2)this.d;
      SparseArray<l1_2> activeTargets = owner.j;
      yb.s_2.b_2 params = collector.b;
      long threshold = params.a;
      // Stays -1 when no sequence numbers are counted, and is then passed as the bound to both
      // removal calls.
      long upperBound = -1L;
      yb.s_2.c_2 result;
      // A threshold of -1 turns collection off, as the log line states.
      if(threshold == -1L) {
         e_2.k(1, "LruGarbageCollector", "Garbage collection skipped; disabled");
         result = new yb.s_2.c_2();
      } else {
         yb.p_2 delegate = collector.a;
         long cacheSize = delegate.d();
         long minThreshold = params.a;
         // Cache sizes below the threshold skip the pass, while an equal size still runs it.
         if(cacheSize < minThreshold) {
            e_2.k(1, "LruGarbageCollector", i_2.e("Garbage collection skipped; Cache size ", cacheSize, " is lower than threshold ").append(minThreshold).toString());
            result = new yb.s_2.c_2();
         } else {
            long startTime = System.currentTimeMillis();
            // Takes 10 percent of delegate.l(), truncated: 5000 gives 500, and 9 gives 0.
            int count = (int)(10 / 100.0F * delegate.l());
            // A value of 25000 would give 2500, which is cut down to 1000 here.
            if(count > 1000) {
               e_2.k(1, "LruGarbageCollector", j_2.d("Capping sequence numbers to collect down to the maximum of 1000 from ", count));
               count = 1000;
            }

            long countedTime = System.currentTimeMillis();
            // With a count of zero nothing is collected and the bound stays -1.
            if(count != 0) {
               yb.s_2.d_2 collected = new yb.s_2.d_2(count);
               delegate.f(new q_2(collected, 0));
               delegate.m(new yb.r_2(collected));
               // The head of collected.a, filled by the two delegate calls above, becomes the
               // removal bound.
               upperBound = collected.a.peek().longValue();
            }

            long sequenceTime = System.currentTimeMillis();
            // Passes owner.j along with the bound, and the returned int is reported as the number
            // of removed targets.
            int removedTargets = delegate.k(upperBound, activeTargets);
            long targetsTime = System.currentTimeMillis();
            int removedDocuments = delegate.i(upperBound);
            long endTime = System.currentTimeMillis();
            // Each phase's time is the gap between two consecutive clock reads, so the counting
            // phase covers only computing count.
            StringBuilder report = b2.g_2.c("LRU Garbage Collection:\n\tCounted targets in " + (countedTime - startTime) + "ms\n");
            // Locale.ROOT keeps number formatting in the report independent of the device locale.
            Locale locale = Locale.ROOT;
            report = b2.g_2.c(report.append(String.format(locale, "\tDetermined least recently used %d sequence numbers in %dms\n", Integer.valueOf(count), Long.valueOf(sequenceTime - countedTime))).toString());
            report = b2.g_2.c(report.append(String.format(locale, "\tRemoved %d targets in %dms\n", Integer.valueOf(removedTargets), Long.valueOf(targetsTime - sequenceTime))).toString());
            report = b2.g_2.c(report.append(String.format(locale, "\tRemoved %d documents in %dms\n", Integer.valueOf(removedDocuments), Long.valueOf(endTime - targetsTime))).toString());
            report = report.append(String.format(locale, "Total Duration: %dms", Long.valueOf(endTime - startTime)));
            e_2.k(1, "LruGarbageCollector", report.toString());
            result = new yb.s_2.c_2();
         }
      }

      return result;
   }

   @Override
   public final void invoke(Object obj) {
      int kind = this.b;
      Object first = this.c;
      Object second = this.d;
      switch (kind) {
         case 0:
            DefaultAnalyticsCollector.l0((AnalyticsListener.EventTime) first, (DecoderCounters) second, (AnalyticsListener) obj);
            break;
         default:
            pq_2.c0((r9_2.a_2) first, (dq_2) second, (r9_2) obj);
            break;
      }
   }
}
