// Stands in for androidx.paging.PagingSource under R8's names: b = getRefreshKey, d = load; a_2 = LoadParams (a() = key), b_2 = LoadResult (b_3 = Page with no previous key, a_2 = Error).
package d4

import androidx.paging.PagingSource
import androidx.paging.PagingState

abstract class b2_2<K : Any, V : Any> : PagingSource<K, V>() {
    abstract fun b(state: PagingState<K, V>): K?

    abstract suspend fun d(params: a_2<K>): b_2<K, V>

    final override fun getRefreshKey(state: PagingState<K, V>): K? = b(state)

    final override suspend fun load(params: LoadParams<K>): LoadResult<K, V> = d(a_2(params)).real

    class a_2<K : Any>(private val params: LoadParams<K>) {
        fun a(): K? = params.key
    }

    sealed class b_2<K : Any, V : Any>(val real: LoadResult<K, V>) {
        class b_3<K : Any, V : Any>(data: List<V>, nextKey: K?, itemsBefore: Int, itemsAfter: Int) :
            b_2<K, V>(LoadResult.Page(data, null, nextKey, itemsBefore, itemsAfter))

        class a_2<K : Any, V : Any>(e: Throwable) : b_2<K, V>(LoadResult.Error(e))
    }
}
