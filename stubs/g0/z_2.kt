// Stands in for androidx.compose.material.Colors.
package g0

typealias z_2 = androidx.compose.material.Colors
