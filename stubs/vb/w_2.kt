// Shrunk name of Cloud Firestore's ListenerRegistration (stand-in, see com.google.firebase.firestore.FirebaseFirestore).
package vb

fun interface w_2 {
    fun remove()
}
