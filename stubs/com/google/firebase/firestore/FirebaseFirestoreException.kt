// Stand-in for Cloud Firestore's FirebaseFirestoreException (see FirebaseFirestore): the error a snapshot listener
// may receive; the local store never reports one.
package com.google.firebase.firestore

class FirebaseFirestoreException(message: String) : Exception(message)
