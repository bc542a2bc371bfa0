/*
 * Supplies the FirebaseFirestore returned by xb.a_2.a() as a no-argument function for lazy
 * delegates.
 */
package app.sync

import com.google.firebase.firestore.FirebaseFirestore

internal object FirestoreProvider : () -> FirebaseFirestore {
    override fun invoke() = xb.a_2.a()
}
