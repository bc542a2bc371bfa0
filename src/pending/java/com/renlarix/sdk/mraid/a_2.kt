/*
 * Adapts one stored target to many single-method callback interfaces. Each override casts target
 * to the type that callback works on and forwards the call. Only overrides whose cast matches the
 * real target can run; the others fail on the cast. The requirements override has logic of its
 * own: it updates the manager's state, posts a handler message and notifies listeners.
 */
package com.renlarix.sdk.mraid

import android.telephony.TelephonyManager

import androidx.lifecycle.u_2

import com.renlarix.sdk.ad.rendering.ExtendedController
import com.monetization.ads.exo.scheduler.Requirements
import com.my.target.instreamads.InstreamAd
import com.my.target.l_2
import com.my.target.m_2
import com.my.target.q_2
import com.my.target.s2_2
import com.my.target.v_2
import com.my.target.x6_2
import com.yandex.mobile.ads.impl.cm_2
import com.yandex.mobile.ads.impl.r31

import expressions.VariableProvider

import io.sentry.k3_2
import io.sentry.t0_2
import io.sentry.u0_2

import java.io.IOException
import java.util.concurrent.CopyOnWriteArraySet

import requirements.RequirementsManager

import ru.lorvimex.tds.sdk.device.b_2
import ru.tinkoff.acquiring.sdk.models.LoadState
import ru.tinkoff.acquiring.sdk.ui.activities.SavedCardsActivity

import variables.VariableController

class a_2(val target: Any, index: Int) : ExtendedController.AdCloseListener, cm_2, r31.b_2, l_2.b_2, v_2.a_2, VariableProvider, t0_2.b_2, b_2.a_2, u_2 {

    override fun onAdClosed() {
        MraidAdRenderer.e(target as MraidAdRenderer)
    }

    override fun a(source: r31, state: Int) {
        val manager = target as RequirementsManager
        val requirements: Requirements = RequirementsManager.defaultRequirements
        // The state is stored and a message with what 2 and the state as arg1 is posted only on a
        // real change, and pendingMessages counts those posts.
        if (manager.requirementsState != state) {
            manager.requirementsState = state
            manager.pendingMessages++
            manager.handler.obtainMessage(2, state, 0).sendToTarget()
        }
        // updateWaitingState runs on every call, and its result decides whether the waiting
        // notification below is sent.
        val changed = manager.updateWaitingState()
        val listeners: CopyOnWriteArraySet<RequirementsManager.Listener> = manager.listeners
        // Every listener hears the state, paired with the default requirements, even when it did
        // not change. The set is copy-on-write, so listeners added or removed during a callback do
        // not affect this pass.
        for (listener in listeners) {
            listener.onRequirementsStateChanged(manager, requirements, state)
        }
        if (changed) {
            for (listener in listeners) {
                listener.onWaitingForRequirementsChanged(manager, manager.waitingForRequirements)
            }
        }
    }

    override fun a(source: q_2, item: m_2) {
        InstreamAd.a(target as InstreamAd, source as s2_2, item)
    }

    override fun a() {
        val view = target as x6_2
        view.b()
    }

    override fun a(info: b_2) {
        ru.lorvimex.tds.sdk.c.a_2.t(target as TelephonyManager, info)
    }

    override fun get(s: String): Any? {
        val controller = target as VariableController
        val variable = controller.findVariable(s)
        // Returns null when no variable has that name.
        return variable?.getValue()
    }

    override fun d(o: Any?) {
        val activity = target as SavedCardsActivity
        val state = o as LoadState
        val i = SavedCardsActivity.F
        activity.j(state)
    }

    override fun accept(o: Any?) {
        val sender = target as io.sentry.transport.b_2.b_3
        val hint = o as io.sentry.hints.f_2
        // The hint is signalled before the debug line is logged.
        hint.a()
        sender.outer.d.logger.c(k3_2.DEBUG, "Disk flush envelope fired")
    }

    @Throws(IOException::class)
    override fun b(): Any? {
        val cache = target as u0_2
        // Any IOException from q propagates to the caller, as declared.
        return cache.q()
    }
}
