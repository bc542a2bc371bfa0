/*
 * Pages the filtered Action journal, using the fetched snapshot itself as the page key. Each load
 * takes the keyed snapshot, or awaits a first one, and maps it. It then awaits the snapshot that
 * follows its last element, which becomes the next key.
 */
package app.sync

import d4.b2_2
import androidx.paging.PagingState
import ru.mellerex.fat.burner.domain.entities.Action
import ru.mellerex.fat.burner.domain.entities.ActionsFilter
import tb.s_2
import app.tasks2.TaskAwaiter

class JournalPagingSource(private val userGateway: SyncRepository, private val filter: ActionsFilter) : b2_2<s_2, Action>()
{
	override fun b(state: PagingState<s_2, Action>): s_2? = null

	override suspend fun d(params: b2_2.a_2<s_2>): b2_2.b_2<s_2, Action> = try
	{
		val userActions = userGateway.buildActionsQuery(filter)
		val snapshot = params.a() ?: TaskAwaiter.await(userActions.c(1))

		val data = JournalMapper.toActions(snapshot)
		// An empty snapshot is the end of the journal: a last page with no next key.
		val lastItem = snapshot.b().lastOrNull() ?: return b2_2.b_2.b_3(data, null, Int.MIN_VALUE, Int.MIN_VALUE)

		val nextPage = TaskAwaiter.await(userActions.g(lastItem).c(1))
		b2_2.b_2.b_3(
			data, nextPage, Int.MIN_VALUE, Int.MIN_VALUE
		)
	} catch (e: Exception)
	{
		// A failure in either await or in mapping comes back as the a_2 result instead of being
		// thrown.
		b2_2.b_2.a_2(e)
	}
}
