/*
 * Runnable that picks one of nine deferred actions by kind and casts its single owner argument in
 * each branch. Most branches call a static helper on the owner's type or one method on the owner,
 * such as stopping a CampaignService or reporting a tracking error. Two branches have their own
 * logic. The CoroutineWorker branch acts only when the worker's future holds a cancellation. The
 * schema upgrade branch creates the target tables and their indexes in a fixed order, each table
 * before the index that refers to it.
 */
package app.task

import androidx.work.CoroutineWorker
import androidx.work.impl.background.systemalarm.c_2

import com.appodeal.ads.i2_2
import com.criteo.publisher.model.f_2
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.my.tracker.campaign.CampaignService

import futures.BaseFuture

import io.bidmachine.b_2

import local.SchemaUpgrade

class WorkTask(val owner: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                owner as QueryListener
                throw NullPointerException()
            }
            1 -> {
                owner as CoroutineWorker
                // Only a cancellation value triggers the call, and any other value leaves owner.b
                // untouched.
                if (owner.c.value is BaseFuture.Cancellation) {
                    owner.b.e(null)
                }
            }
            2 -> {
                owner as c_2?
                c_2.c(owner)
            }
            3 -> {
                owner as i2_2
                // The ?. call does nothing when owner.a is null.
                owner.a?.onTrackError()
            }
            4 -> {
                owner as f_2?
                f_2.a(owner)
            }
            5 -> {
                owner as StyledPlayerControlView?
                StyledPlayerControlView.b(owner)
            }
            6 -> {
                owner as SchemaUpgrade
                // CREATE TABLE without IF NOT EXISTS fails if the table already exists, so this
                // branch can run only once per database.
                owner.db.execSQL(
                    "CREATE TABLE targets (target_id INTEGER PRIMARY KEY, "
                        + "canonical_id TEXT, "
                        + "snapshot_version_seconds INTEGER, "
                        + "snapshot_version_nanos INTEGER, "
                        + "resume_token BLOB, "
                        + "last_listen_sequence_number INTEGER,"
                        + "target_proto BLOB)"
                )
                // With the columns canonical_id then target_id, this index serves lookups by
                // canonical_id and yields target ids in order.
                owner.db.execSQL("CREATE INDEX query_targets ON targets (canonical_id, target_id)")
                // target_globals has no primary key, so the schema itself does not limit it to a
                // single row.
                owner.db.execSQL(
                    "CREATE TABLE target_globals (highest_target_id INTEGER, "
                        + "highest_listen_sequence_number INTEGER, "
                        + "last_remote_snapshot_version_seconds INTEGER, "
                        + "last_remote_snapshot_version_nanos INTEGER)"
                )
                // The composite primary key rejects a second row pairing the same target with the
                // same document path.
                owner.db.execSQL(
                    "CREATE TABLE target_documents (target_id INTEGER, "
                        + "path TEXT, "
                        + "PRIMARY KEY (target_id, path))"
                )
                // The key order is reversed here, so lookups by path can find every target that
                // holds that document.
                owner.db.execSQL("CREATE INDEX document_targets ON target_documents (path, target_id)")
            }
            7 -> {
                owner as CampaignService
                owner.stopSelf()
            }
            else -> {
                owner as b_2?
                b_2.a(owner)
            }
        }
    }
}
