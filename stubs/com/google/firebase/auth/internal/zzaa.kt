// Stand-in for Firebase Auth's user implementation (see FirebaseAuth); k is the new-user flag the guest path clears.
package com.google.firebase.auth.internal

import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.UserProfileChangeRequest

class zzaa internal constructor(
    private val app: FirebaseApp,
    private val uid: String,
    internal var anonymous: Boolean,
    override var displayName: String? = null
) : FirebaseUser() {
    @JvmField var k = false

    override fun updateProfile(request: UserProfileChangeRequest): Task<Void?> =
        FirebaseAuth.getInstance(app).updateProfile(this, request)

    override fun A0() = uid

    override fun C0() = anonymous

    override fun E0() = app
}
