// Stand-in for Firebase Auth's AuthResult implementation (see FirebaseAuth): the signed-in or linked user.
package com.google.firebase.auth.internal

import com.google.firebase.auth.AuthResult

class zzu(override val user: zzaa) : AuthResult
