// Stand-in for Firebase Auth's FirebaseUser (see FirebaseAuth): A0() = getUid, C0() = isAnonymous, E0() = the app.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp

abstract class FirebaseUser {
    abstract val displayName: String?

    abstract fun updateProfile(request: UserProfileChangeRequest): Task<Void?>

    abstract fun A0(): String

    abstract fun C0(): Boolean

    abstract fun E0(): FirebaseApp
}
