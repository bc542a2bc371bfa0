// Stands in for androidx.compose.foundation.ScrollState.
package t

typealias e2_2 = androidx.compose.foundation.ScrollState
