// Stands in for androidx.compose.ui.graphics.Shape.
package z0

typealias u0_2 = androidx.compose.ui.graphics.Shape
