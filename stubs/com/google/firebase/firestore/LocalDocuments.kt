// Stand-in for Cloud Firestore's local storage (see FirebaseFirestore): every document by its path (users/{uid},
// users/{uid}/actions/{id} ...) as a map of field values (null, Boolean, Long, Double, String, Timestamp, List, Map),
// saved whole as JSON after each write and read back at start; snapshot listeners hear each change of what they
// watch. DocumentMapper turns the app's classes into fields and back by reflection on their fields (superclasses
// included) and no-argument constructors, which the app's Kotlin entity classes have (every parameter has a default);
// a String field "id" left null is filled with the document's id.
package com.google.firebase.firestore

import com.google.firebase.LocalFile
import com.google.firebase.Timestamp
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import org.json.JSONArray
import org.json.JSONObject

internal class LocalDocuments(private val file: LocalFile) {
    private val documents = HashMap<String, Map<String, Any?>>()
    private val watches = CopyOnWriteArrayList<Watch<*>>()

    init {
        file.read()?.let { json ->
            json.keys().forEach { path ->
                @Suppress("UNCHECKED_CAST")
                documents[path] = fromJson(json.getJSONObject(path)) as Map<String, Any?>
            }
        }
    }

    @Synchronized
    fun read(path: String): Map<String, Any?>? = documents[path]

    @Synchronized
    fun children(collection: String): List<tb.f_2> =
        documents.filterKeys { it.substringBeforeLast('/') == collection }.map { tb.f_2(it.key, it.value) }

    fun write(path: String, data: Map<String, Any?>?) {
        synchronized(this) {
            if (data == null) documents.remove(path) else documents[path] = data
            file.write(JSONObject().apply { documents.forEach { (p, d) -> put(p, toJson(d)) } })
        }
        watches.forEach { it.refresh() }
    }

    fun <T> watch(executor: Executor, read: () -> T, state: (T) -> Any?, listener: tb.g_2<in T>): vb.w_2 =
        Watch(executor, read, state, listener).also {
            watches += it
            it.refresh()
        }

    private inner class Watch<T>(
        private val executor: Executor,
        private val read: () -> T,
        private val state: (T) -> Any?,
        private val listener: tb.g_2<in T>
    ) : vb.w_2 {
        private var last: Any? = this
        @Volatile private var removed = false

        @Synchronized
        fun refresh() {
            val snapshot = read()
            val now = state(snapshot)
            if (now == last) return
            last = now
            executor.execute { if (!removed) listener.a(snapshot, null) }
        }

        override fun remove() {
            removed = true
            watches.remove(this)
        }
    }

    private fun toJson(value: Any?): Any = when (value) {
        null -> JSONObject.NULL
        is Timestamp -> JSONObject().put(TIMESTAMP, JSONArray().put(value.seconds).put(value.nanoseconds))
        is Map<*, *> -> JSONObject().apply { value.forEach { (k, v) -> put(k as String, toJson(v)) } }
        is List<*> -> JSONArray().apply { value.forEach { put(toJson(it)) } }
        else -> value
    }

    private fun fromJson(value: Any?): Any? = when (value) {
        JSONObject.NULL -> null
        is JSONObject -> if (value.has(TIMESTAMP)) {
            value.getJSONArray(TIMESTAMP).let { Timestamp(it.getLong(0), it.getInt(1)) }
        } else {
            value.keys().asSequence().associateWith { fromJson(value.get(it)) }
        }
        is JSONArray -> List(value.length()) { fromJson(value.get(it)) }
        is Int -> value.toLong()
        else -> value
    }

    private companion object {
        const val TIMESTAMP = "__timestamp__"
    }
}

internal object DocumentMapper {
    fun toData(value: Any?): Any? = when (value) {
        null, is String, is Boolean, is Timestamp -> value
        is Int, is Long, is Short, is Byte -> (value as Number).toLong()
        is Number -> value.toDouble()
        is Map<*, *> -> value.entries.associate { (k, v) -> k.toString() to toData(v) }
        is Collection<*> -> value.map(::toData)
        else -> fields(value.javaClass).filter { !it.isAnnotationPresent(Exclude::class.java) }
            .associate { it.name to toData(it.get(value)) }
    }

    fun <T> toObject(data: Map<*, *>, type: Class<T>, id: String?): T {
        val target = type.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        for (field in fields(type)) {
            val value = if (field.name == "id" && field.type == String::class.java && data["id"] == null) {
                id
            } else if (data.containsKey(field.name)) {
                toValue(data[field.name], field.genericType)
            } else {
                continue
            }
            if (value != null || !field.type.isPrimitive) field.set(target, value)
        }
        return target
    }

    fun toValue(data: Any?, type: Type): Any? {
        val raw = rawClass(type)
        val boxed = raw.kotlin.javaObjectType
        return when {
            data == null -> null
            boxed == Int::class.javaObjectType -> (data as Number).toInt()
            boxed == Long::class.javaObjectType -> (data as Number).toLong()
            boxed == Double::class.javaObjectType -> (data as Number).toDouble()
            boxed == Float::class.javaObjectType -> (data as Number).toFloat()
            List::class.java.isAssignableFrom(raw) -> (data as List<*>).map { toValue(it, typeArgument(type, 0)) }
            Map::class.java.isAssignableFrom(raw) -> (data as Map<*, *>).mapValues { toValue(it.value, typeArgument(type, 1)) }
            boxed.isInstance(data) -> data
            else -> toObject(data as Map<*, *>, raw, null)
        }
    }

    private fun fields(type: Class<*>): List<Field> = generateSequence(type) { it.superclass }
        .takeWhile { it != Any::class.java }
        .flatMap { it.declaredFields.asSequence() }
        .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isSynthetic }
        .onEach { it.isAccessible = true }
        .toList()

    private fun rawClass(type: Type): Class<*> = when (type) {
        is Class<*> -> type
        is ParameterizedType -> type.rawType as Class<*>
        is WildcardType -> rawClass(type.upperBounds[0])
        else -> Any::class.java
    }

    private fun typeArgument(type: Type, index: Int): Type =
        (type as? ParameterizedType)?.actualTypeArguments?.get(index) ?: Any::class.java
}

internal fun typeOrder(value: Any?) = when (value) {
    null -> 0
    is Boolean -> 1
    is Number -> 2
    is Timestamp -> 3
    is String -> 4
    is List<*> -> 5
    else -> 6
}

/**
 * Numbers compare as doubles, so NaN sorts above every other number, whereas Firestore puts NaN
 * before all numbers. Two lists, or two maps, always compare as equal here, whereas Firestore
 * orders arrays element by element and maps by their keys and values.
 */
internal fun compareFieldValues(a: Any?, b: Any?): Int {
    val byType = typeOrder(a).compareTo(typeOrder(b))
    if (byType != 0) return byType
    return when (a) {
        is Boolean -> a.compareTo(b as Boolean)
        is Number -> a.toDouble().compareTo((b as Number).toDouble())
        is Timestamp -> a.compareTo(b as Timestamp)
        is String -> a.compareTo(b as String)
        else -> 0
    }
}

internal fun sameValue(a: Any?, b: Any?) = if (a is Number && b is Number) a.toDouble() == b.toDouble() else a == b
