/*
 * Hands the FirebaseAuth instance received in a straight to the repository's onUserChanged.
 */
package app.sync

import com.google.firebase.auth.FirebaseAuth

internal class AuthStateListener(private val userGateway: SyncRepository): FirebaseAuth.a_2
{
	override fun a(auth: FirebaseAuth)
	{
		userGateway.onUserChanged(auth)
	}
}
