// Shrunk name of Cloud Firestore's EventListener (stand-in, see com.google.firebase.firestore.FirebaseFirestore):
// a = onEvent(snapshot, error).
package tb

import com.google.firebase.firestore.FirebaseFirestoreException

fun interface g_2<T> {
    fun a(value: T?, error: FirebaseFirestoreException?)
}
