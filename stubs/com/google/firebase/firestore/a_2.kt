// Shrunk name of Cloud Firestore's DocumentReference (stand-in, see FirebaseFirestore): b/collection = collection,
// c() = delete, d(source) = get (every source reads the local store), e = set (replaces the document), a = add a
// snapshot listener with an executor and listen options.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

class a_2 internal constructor(private val path: String, private val firestore: FirebaseFirestore) {
    fun b(collectionPath: String) = collection(collectionPath)

    fun collection(collectionPath: String) = tb.b_2(zb.q_2.p("$path/$collectionPath"), firestore)

    fun c(): Task<Void> {
        firestore.store.write(path, null)
        return Tasks.forResult(null)
    }

    fun d(source: Int): Task<tb.f_2> = Tasks.forResult(snapshot())

    fun e(data: Any): Task<Void> {
        @Suppress("UNCHECKED_CAST")
        firestore.store.write(path, DocumentMapper.toData(data) as Map<String, Any?>)
        return Tasks.forResult(null)
    }

    fun a(executor: Executor, options: vb.k_2.a_2, listener: tb.g_2<in tb.f_2>): vb.w_2 =
        firestore.store.watch(executor, ::snapshot, { it.data }, listener)

    private fun snapshot() = tb.f_2(path, firestore.store.read(path))
}
