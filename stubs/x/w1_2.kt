// Stands in for androidx.compose.foundation.layout.RowScope.
package x

typealias w1_2 = androidx.compose.foundation.layout.RowScope
