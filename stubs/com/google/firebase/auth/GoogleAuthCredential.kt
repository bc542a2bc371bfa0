// Stand-in for Firebase Auth's GoogleAuthCredential (see FirebaseAuth): a Google account's token, which FirebaseAuth
// remembers to give the same uid to the same credential.
package com.google.firebase.auth

class GoogleAuthCredential(idToken: String?, accessToken: String?) {
    internal val key = "google:" + requireNotNull(idToken ?: accessToken) { "Must specify an idToken or an accessToken." }
}
