// Stand-in for Cloud Firestore's FirebaseFirestore (Firebase is not served): the entry to a local document store kept
// in the app's files (firestore.json, found through FirebaseApp's Context; see LocalDocuments). Shrunk members the
// app calls: a() = ensureClientConfigured, i = the client (b() = verifyNotTerminated, d = its queue, d.a = enqueue).
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.LocalFile
import java.util.concurrent.Callable

class FirebaseFirestore private constructor(app: FirebaseApp) {
    internal val store = LocalDocuments(LocalFile(app, "firestore.json"))

    @JvmField val i = Client()

    fun a() {}

    class Client {
        @JvmField val d = Queue()

        fun b() {}
    }

    class Queue {
        fun <T> a(task: Callable<T>): Task<T> = try {
            Tasks.forResult(task.call())
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseFirestore =
            FirebaseApp.getInstance().get(FirebaseFirestore::class.java) { FirebaseFirestore(it) }
    }
}
