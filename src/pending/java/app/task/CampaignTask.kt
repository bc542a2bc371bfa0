/*
 * Runnable with two deferred actions picked by kind: kind 0 casts its arguments to the query types
 * and reads the query's SQL, and every other kind passes a string and a Runnable to
 * CampaignService's static helper.
 */
package app.task

import com.my.tracker.campaign.CampaignService

import sqlite.SqlQuery

class CampaignTask(val kind: Int, val owner: Any?, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                owner as QueryListener
                first as SqlQuery
                second as QueryInterceptor
                first.sql()
                throw NullPointerException()
            }
            else -> {
                owner as CampaignService?
                CampaignService.a(owner, first as String?, second as Runnable?)
            }
        }
    }
}
