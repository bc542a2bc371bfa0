// Stand-in for FirebaseApp (Firebase is not served): holds the application Context that App.onCreate hands over
// first thing through ka.e_2.h (kept in ka.e_2.context), so the local Auth and Firestore stores find the app's files;
// it keeps one instance of each per app, and a new application Context (a new process or test) starts a new app.
package com.google.firebase

import android.content.Context
import android.util.AtomicFile
import java.io.File
import java.io.FileNotFoundException
import org.json.JSONObject

class FirebaseApp private constructor(val applicationContext: Context) {
    private val components = HashMap<Class<*>, Any>()

    @Synchronized
    internal fun <T : Any> get(type: Class<T>, create: (FirebaseApp) -> T): T =
        type.cast(components.getOrPut(type) { create(this) })

    companion object {
        private var default: FirebaseApp? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseApp {
            val context = ka.e_2.context
                ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process (App.onCreate has not run).")
            return default?.takeIf { it.applicationContext === context } ?: FirebaseApp(context).also { default = it }
        }
    }
}

internal class LocalFile(app: FirebaseApp, name: String) {
    private val file = AtomicFile(File(app.applicationContext.filesDir, name))

    fun read(): JSONObject? = try {
        JSONObject(String(file.readFully()))
    } catch (e: FileNotFoundException) {
        null
    }

    fun write(json: JSONObject) {
        val out = file.startWrite()
        out.write(json.toString().toByteArray())
        file.finishWrite(out)
    }
}

internal fun randomId(length: Int): String {
    val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    return String(CharArray(length) { chars.random() })
}
