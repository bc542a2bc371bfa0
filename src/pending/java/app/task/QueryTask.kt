/*
 * Runnable with four deferred actions picked by kind, casting owner, first and second to each
 * branch's types. The LocalStore branch allocates a query target: it takes the next id from the
 * store's generator, stores it in the allocation with new TargetData, and adds that data to the
 * target cache. The other branches pass their arguments on to static helpers.
 */
package app.task

import com.android.billingclient.api.BillingResult
import com.my.tracker.obfuscated.m0_2

import core.QueryTarget

import io.bidmachine.AdsFormat
import io.bidmachine.ads.networks.notsy.s_2

import local.LocalStore
import local.QueryPurpose
import local.TargetData

import sqlite.SqlQuery

class QueryTask(val kind: Int, val owner: Any?, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                owner as QueryListener
                first as SqlQuery
                second as QueryInterceptor
                first.sql()
                throw NullPointerException()
            }
            1 -> {
                owner as LocalStore
                first as LocalStore.Allocation
                second as QueryTarget?
                val targetId = owner.targetIdGenerator.nextId
                owner.targetIdGenerator.nextId += 2
                first.targetId = targetId
                val internalTarget = TargetData(
                    second, targetId, owner.persistence.referenceDelegate().currentSequenceNumber(),
                    QueryPurpose.LISTEN
                )
                // The target data is stored on the allocation before the cache write, so the
                // caller can read it from first even though run returns nothing.
                first.targetData = internalTarget

                owner.targetCache.addTargetData(internalTarget)
            }
            2 -> {
                owner as m0_2?
                first as BillingResult?
                second as List<*>?
                m0_2.f(owner, first, second)
            }
            else -> {
                // The helper receives second before first, the reverse of the field order.
                owner as s_2.c_2?
                first as s_2.b_2?
                second as AdsFormat?
                s_2.c_2.a(owner, second, first)
            }
        }
    }
}
