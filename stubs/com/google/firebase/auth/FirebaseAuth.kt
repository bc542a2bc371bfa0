// Stand-in for Firebase Auth (Firebase is not served): local accounts kept in the app's files (firebase-auth.json,
// found through FirebaseApp's Context, so the signed-in user survives a restart). Anonymous sign-in makes a user with
// a new random uid; a Google credential signs in as the uid it was first used or linked with (a new uid the first
// time); linking keeps the user's uid and ends its anonymous state; a user's display name is kept for its next
// sign-in. Auth-state listeners hear every change of uid.
// Shrunk members the app calls: f = currentUser, c = signInWithCredential, e(user, credential) = linkWithCredential,
// d() = signOut, d = the auth-state listeners, u = their executor, a = the app, i = the tenant id, e = the sign-in
// client (e.zza = anonymous sign-in), c_2 = the callback that makes a signed-in user current, a_2 = AuthStateListener.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.LocalFile
import com.google.firebase.auth.internal.zzaa
import com.google.firebase.auth.internal.zzu
import com.google.firebase.randomId
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import org.json.JSONObject

class FirebaseAuth private constructor(@JvmField val a: FirebaseApp) {
    @JvmField val d = CopyOnWriteArrayList<a_2>()
    @JvmField val e = Client()
    @JvmField val i: String? = null
    @JvmField val u: Executor = TaskExecutors.MAIN_THREAD

    private val file = LocalFile(a, "firebase-auth.json")
    private val linked = HashMap<String, String>()
    private val names = HashMap<String, String>()
    private var user: zzaa? = null

    init {
        file.read()?.let { json ->
            json.optJSONObject("user")?.let {
                user = zzaa(a, it.getString("uid"), it.getBoolean("anonymous"), it.optString("name").ifEmpty { null })
            }
            val accounts = json.getJSONObject("linked")
            accounts.keys().forEach { linked[it] = accounts.getString(it) }
            json.optJSONObject("names")?.let { known -> known.keys().forEach { names[it] = known.getString(it) } }
        }
    }

    val f: FirebaseUser? get() = user

    @Synchronized
    fun c(credential: GoogleAuthCredential): Task<AuthResult> {
        val uid = linked.getOrPut(credential.key) { randomId(28) }
        val signedIn = user?.takeIf { it.A0() == uid } ?: zzaa(a, uid, false, names[uid])
        setUser(signedIn)
        return Tasks.forResult(zzu(signedIn))
    }

    @Synchronized
    fun e(user: FirebaseUser, credential: GoogleAuthCredential): Task<AuthResult> {
        val owner = linked[credential.key]
        if (owner != null && owner != user.A0()) {
            return Tasks.forException(
                FirebaseAuthUserCollisionException("This credential is already associated with a different user account.")
            )
        }
        linked[credential.key] = user.A0()
        (user as zzaa).anonymous = false
        save()
        return Tasks.forResult(zzu(user))
    }

    fun d() = setUser(null)

    @Synchronized
    internal fun updateProfile(user: zzaa, request: UserProfileChangeRequest): Task<Void?> {
        user.displayName = request.displayName
        request.displayName?.let { names[user.A0()] = it } ?: names.remove(user.A0())
        save()
        return Tasks.forResult(null)
    }

    @Synchronized
    private fun setUser(signedIn: zzaa?) {
        val changed = user?.A0() != signedIn?.A0()
        user = signedIn
        save()
        if (changed) d.forEach { u.execute(d_2(this, it)) }
    }

    private fun save() {
        val current = user?.let { JSONObject().put("uid", it.A0()).put("anonymous", it.C0()).put("name", it.displayName) }
        file.write(JSONObject().put("user", current).put("linked", JSONObject(linked as Map<*, *>))
            .put("names", JSONObject(names as Map<*, *>)))
    }

    inner class c_2 {
        internal fun onSignedIn(signedIn: zzaa) = setUser(signedIn)
    }

    class Client {
        fun zza(app: FirebaseApp, callback: c_2, tenantId: String?): Task<AuthResult> {
            val anonymous = zzaa(app, randomId(28), true)
            callback.onSignedIn(anonymous)
            return Tasks.forResult(zzu(anonymous))
        }
    }

    fun interface a_2 {
        fun a(auth: FirebaseAuth)
    }

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseAuth = getInstance(FirebaseApp.getInstance())

        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseAuth = app.get(FirebaseAuth::class.java) { FirebaseAuth(it) }
    }
}
