// Shrunk name of the Firestore accessor (Firebase.firestore; stand-in, see com.google.firebase.firestore.FirebaseFirestore).
package xb

import com.google.firebase.firestore.FirebaseFirestore

object a_2 {
    @JvmStatic
    fun a(): FirebaseFirestore = FirebaseFirestore.getInstance()
}
