// Shrunk name of Cloud Firestore's ResourcePath (stand-in, see com.google.firebase.firestore.FirebaseFirestore):
// p = fromString.
package zb

class q_2 private constructor(internal val path: String) {
    companion object {
        @JvmStatic
        fun p(path: String) = q_2(path.trim('/'))
    }
}
