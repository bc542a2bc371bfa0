// Shrunk name of Cloud Firestore's FieldPath (stand-in, see com.google.firebase.firestore.FirebaseFirestore):
// a(name) = of(name), a top-level field.
package tb

class i_2 private constructor(internal val name: String) {
    companion object {
        @JvmStatic
        fun a(name: String) = i_2(name)
    }
}
