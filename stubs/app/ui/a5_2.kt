// Stands in for androidx.compose.material.Shapes.
package app.ui

typealias a5_2 = androidx.compose.material.Shapes
