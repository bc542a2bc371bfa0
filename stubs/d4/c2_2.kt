// Stands in for androidx.paging.PagingState.
package d4

typealias c2_2<K, V> = androidx.paging.PagingState<K, V>
