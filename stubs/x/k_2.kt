// Stands in for androidx.compose.foundation.layout.BoxScope.
package x

typealias k_2 = androidx.compose.foundation.layout.BoxScope
