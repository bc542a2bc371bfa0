// Stands in for androidx.compose.material.Typography.
package g0

typealias g8_2 = androidx.compose.material.Typography
