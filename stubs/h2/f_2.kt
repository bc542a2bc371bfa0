// Stands in for androidx.compose.ui.unit.Dp as compiled code holds it: the raw float of the dp value.
package h2

typealias f_2 = Float
