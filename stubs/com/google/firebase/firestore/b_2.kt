// Shrunk name of Cloud Firestore's Filter (stand-in, see FirebaseFirestore); a_2 = the one-field filter. As in
// Firestore, a document without the field never matches, and only values of the same type compare.
package com.google.firebase.firestore

sealed class b_2 {
    internal abstract fun matches(data: Map<String, Any?>): Boolean

    class a_2(private val field: tb.i_2, private val operator: vb.l_2.a_2, value: Any?) : b_2() {
        private val value = DocumentMapper.toData(value)

        override fun matches(data: Map<String, Any?>): Boolean {
            if (!data.containsKey(field.name)) return false
            val actual = data[field.name]
            return when (operator) {
                vb.l_2.a_2.EQUAL -> sameValue(actual, value)
                vb.l_2.a_2.GREATER_THAN -> typeOrder(actual) == typeOrder(value) && compareFieldValues(actual, value) > 0
                vb.l_2.a_2.IN -> (value as List<*>).any { sameValue(actual, it) }
            }
        }
    }
}
