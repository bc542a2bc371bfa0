// Stands in for androidx.compose.foundation.shape.RoundedCornerShape.
package c0

typealias f_2 = androidx.compose.foundation.shape.RoundedCornerShape
