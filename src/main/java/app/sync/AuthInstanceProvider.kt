/*
 * Supplies the default FirebaseAuth instance as a no-argument function for lazy delegates.
 */
package app.sync

import com.google.firebase.auth.FirebaseAuth

internal object AuthInstanceProvider : () -> FirebaseAuth {
    override fun invoke() = FirebaseAuth.getInstance()
}
