// Stand-in for Google Sign-In's GoogleSignIn (play-services-auth is not served): the sign-in screen never signs an
// account in, so a result ends cancelled (12501); a result Intent that carries an account (the "googleSignInAccount"
// bundle with "idToken" and "displayName", as Android hands a signed-in account back) gives that account.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object GoogleSignIn {
    private const val SIGN_IN_CANCELLED = 12501

    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions) = GoogleSignInClient(context, options)

    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> =
        data?.getBundleExtra("googleSignInAccount")
            ?.let { Tasks.forResult(GoogleSignInAccount(it.getString("idToken"), it.getString("displayName"))) }
            ?: Tasks.forException(ApiException(Status(SIGN_IN_CANCELLED)))
}
