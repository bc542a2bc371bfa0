// Shrunk name of Cloud Firestore's FieldFilter (stand-in, see com.google.firebase.firestore.FirebaseFirestore):
// a_2 = its Operator, with the operators the app uses.
package vb

class l_2 {
    enum class a_2 {
        EQUAL,
        GREATER_THAN,
        IN
    }
}
