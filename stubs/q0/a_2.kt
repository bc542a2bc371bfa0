// Stands in for androidx.compose.runtime.internal.ComposableLambda.
package q0

typealias a_2 = androidx.compose.runtime.internal.ComposableLambda
