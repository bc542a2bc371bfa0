// Stands in for androidx.compose.ui.graphics.vector.ImageVector.
package c1

typealias b_2 = androidx.compose.ui.graphics.vector.ImageVector
