/*
 * Runs one of several deferred actions chosen by kind, each branch casting the two stored values
 * to the types it needs. The secondary constructor takes the other value before the string and
 * reorders them, so the string always lands in first. Kinds 0 and 1 end by throwing, and any kind
 * above 6 takes the else branch.
 */
package app.tasks

import android.util.Log
import androidx.fragment.app.strictmode.Violation
import app.task.QueryListener
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.monetization.ads.exo.drm.d_2
import com.yandex.mobile.ads.impl.dq_2
import com.yandex.mobile.ads.impl.zc_2
import io.bidmachine.analytics.tracker.network.e_2
import io.sentry.android.core.m_2
import io.sentry.cache.f_2
import io.sentry.k3_2
import io.sentry.m0_2

class TaskRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {

    constructor(kind: Int, second: Any?, first: String?) : this(kind, first, second)

    override fun run() {
        when (kind) {
            0 -> {
                val name = first as String
                val stack = second as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $name", stack)
                // Rethrowing after logging makes the violation propagate out of run instead of
                // only being recorded.
                throw stack
            }
            1 -> {
                val listener = second as QueryListener
                val query = first as String
                // This task always fails with a NullPointerException.
                throw NullPointerException()
            }
            2 -> AudioRendererEventListener.EventDispatcher.g(
                second as AudioRendererEventListener.EventDispatcher,
                first as String
            )
            3 -> {
                val pending = first as d_2.a_2
                (second as d_2).a(pending.a, pending.b)
            }
            4 -> zc_2.a_2.e(first as zc_2.a_2, second as dq_2)
            5 -> io.bidmachine.analytics.tracker.a_2.b_2.a(
                first as io.bidmachine.analytics.tracker.a_2.b_2,
                second as e_2
            )
            6 -> {
                val impl = first as m_2
                val token = second as m0_2
                impl.e = impl.f(token, true, null)
            }
            else -> {
                val lock = first as f_2
                val task = second as Runnable
                // Any Throwable from the wrapped task is caught and logged at ERROR through the
                // lock's logger, so a failure inside the task does not propagate out of run.
                try {
                    task.run()
                } catch (ex: Throwable) {
                    lock.a.logger.a(k3_2.ERROR, "Serialization task failed", ex)
                }
            }
        }
    }
}
