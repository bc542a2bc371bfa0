// Shrunk name of the Runnable that FirebaseAuth posts to tell one auth-state listener about the auth (stand-in).
package com.google.firebase.auth

class d_2(private val auth: FirebaseAuth, private val listener: FirebaseAuth.a_2) : Runnable {
    override fun run() = listener.a(auth)
}
