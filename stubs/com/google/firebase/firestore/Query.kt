// Stand-in for Cloud Firestore's Query (see FirebaseFirestore), run over the local store. Shrunk members the app
// calls: j = where(Filter), e() = orderBy("timestamp", DESCENDING), d = limit, g = startAfter(document), c(source) =
// get (every source reads the local store), a = addSnapshotListener (called on the main thread at once and on changes).
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.tasks.Tasks

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val path: String,
    private val filters: List<b_2> = emptyList(),
    private val orderByTimestamp: Boolean = false,
    private val limit: Long? = null,
    private val after: tb.f_2? = null
) {
    private val order = Comparator<tb.f_2> { x, y ->
        val byField = if (orderByTimestamp) -compareFieldValues(x.data?.get("timestamp"), y.data?.get("timestamp")) else 0
        if (byField != 0) byField else if (orderByTimestamp) y.path.compareTo(x.path) else x.path.compareTo(y.path)
    }

    fun j(filter: b_2) = Query(firestore, path, filters + filter, orderByTimestamp, limit, after)

    fun e() = Query(firestore, path, filters, true, limit, after)

    fun d(limit: Long) = Query(firestore, path, filters, orderByTimestamp, limit, after)

    fun g(document: tb.f_2) = Query(firestore, path, filters, orderByTimestamp, limit, document)

    fun c(source: Int): Task<tb.s_2> = Tasks.forResult(run())

    fun a(listener: tb.g_2<in tb.s_2>): vb.w_2 =
        firestore.store.watch(TaskExecutors.MAIN_THREAD, ::run, { s -> s.b().map { it.path to it.data } }, listener)

    private fun run(): tb.s_2 {
        val documents = firestore.store.children(path)
            .filter { doc -> filters.all { it.matches(doc.data.orEmpty()) } }
            .filter { !orderByTimestamp || it.data.orEmpty().containsKey("timestamp") }
            .sortedWith(order)
            .filter { after == null || order.compare(it, after) > 0 }
        return tb.s_2(limit?.let { documents.take(it.toInt()) } ?: documents)
    }
}
