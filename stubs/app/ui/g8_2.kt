// Stands in for androidx.compose.material.Typography.
package app.ui

typealias g8_2 = androidx.compose.material.Typography
