// Stands in for androidx.core.content.ContextCompat (R8 name).
package u2

typealias a_2 = androidx.core.content.ContextCompat
