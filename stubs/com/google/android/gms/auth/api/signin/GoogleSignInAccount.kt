// Stand-in for Google Sign-In's GoogleSignInAccount (not served); the stand-in never signs an account in.
package com.google.android.gms.auth.api.signin

class GoogleSignInAccount private constructor(val idToken: String?, val displayName: String?)
