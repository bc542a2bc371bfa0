// Stand-in for Google Sign-In's GoogleSignInAccount (not served): the account a sign-in result carries.
package com.google.android.gms.auth.api.signin

class GoogleSignInAccount internal constructor(val idToken: String?, val displayName: String?)
