// Stands in for androidx.compose.material.Shapes.
package g0

typealias a5_2 = androidx.compose.material.Shapes
