// Shrunk name of Cloud Firestore's DocumentSnapshot (stand-in, see com.google.firebase.firestore.FirebaseFirestore):
// a() = exists, d(type) = toObject(type), b(type) = get("params", type); null when the document or field is absent.
package tb

import com.google.firebase.firestore.DocumentMapper

class f_2 internal constructor(internal val path: String, internal val data: Map<String, Any?>?) {
    fun a() = data != null

    fun <T> d(valueType: Class<T>): T? = data?.let { DocumentMapper.toObject(it, valueType, path.substringAfterLast('/')) }

    @Suppress("UNCHECKED_CAST")
    fun <T> b(valueType: Class<T>): T? = DocumentMapper.toValue(data?.get("params"), valueType) as T?
}
