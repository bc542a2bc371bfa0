/*
 * Builds a reference for the current FirebaseUser under the "users" path, or returns null when
 * there is no user.
 */
package app.sync

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser

class CurrentUserDocumentProvider {
    /**
     * The user is read once, on first access, and then cached for the lifetime of this object.
     */
    private val currentUser: FirebaseUser? by lazy(AuthCurrentUserProvider)

    fun getUserDocument(): com.google.firebase.firestore.a_2? {
        return currentUser?.let { user ->
            val firestore = xb.a_2.a()
            firestore.a()
            tb.b_2(zb.q_2.p("users"), firestore).l(user.A0())
        }
    }

    private object AuthCurrentUserProvider : () -> FirebaseUser? {
        override fun invoke() = FirebaseAuth.getInstance().f
    }
}
