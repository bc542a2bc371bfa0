// Stands in for androidx.compose.runtime.MutableState.
package j0

typealias w1_2<T> = androidx.compose.runtime.MutableState<T>
