// Shrunk name of Cloud Firestore's EventManager (stand-in, see com.google.firebase.firestore.FirebaseFirestore):
// a_2 = ListenOptions (a, b, c = include document metadata changes, include query metadata changes, wait for sync);
// the local store has no metadata changes, so they change nothing.
package vb

class k_2 {
    class a_2 {
        @JvmField var a = false
        @JvmField var b = false
        @JvmField var c = false
    }
}
