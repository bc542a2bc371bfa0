// Stand-in for Firebase Auth's AuthResult (see FirebaseAuth): the outcome of a sign-in or link.
package com.google.firebase.auth

interface AuthResult {
    val user: FirebaseUser?
}
