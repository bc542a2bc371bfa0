// Stand-in for Google Sign-In's GoogleSignInClient (not served): the sign-in screen comes back cancelled; sign-out succeeds.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class GoogleSignInClient internal constructor(
    private val context: Context,
    private val options: GoogleSignInOptions
) {
    val signInIntent: Intent
        get() = Intent(context, SignInHubActivity::class.java)
            .putExtra("serverClientId", options.serverClientId)
            .putExtra("requestEmail", options.emailRequested)

    fun signOut(): Task<Any> = Tasks.forResult(null)
}
