// Stands in for androidx.compose.runtime.ProvidedValue.
package j0

typealias h2_2 = androidx.compose.runtime.ProvidedValue<*>
