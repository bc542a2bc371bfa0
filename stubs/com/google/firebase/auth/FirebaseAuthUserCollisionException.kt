// Stand-in for Firebase Auth's FirebaseAuthUserCollisionException (see FirebaseAuth): the credential belongs to
// another user.
package com.google.firebase.auth

class FirebaseAuthUserCollisionException(message: String) : Exception(message)
