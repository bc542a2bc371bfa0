// Stands in for androidx.compose.runtime.Applier.
package j0

typealias e_2 = androidx.compose.runtime.Applier<*>
