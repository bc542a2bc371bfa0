/*
 * Maps a snapshot to actions through JournalMapper.toActions and hands the resulting list to the
 * callback.
 */
package app.sync

import ru.mellerex.fat.burner.domain.entities.Action

internal class SnapshotToActionsMapper(private val callback: (List<Action>) -> Unit) : (tb.s_2) -> Unit {
    override fun invoke(snapshot: tb.s_2) {
        val result = JournalMapper.toActions(snapshot)
        callback(result)
    }
}
