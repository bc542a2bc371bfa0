// Stands in for androidx.compose.runtime.State.
package j0

typealias p3_2<T> = androidx.compose.runtime.State<T>
