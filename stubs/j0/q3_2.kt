// Stands in for androidx.compose.runtime.ProvidableCompositionLocal (the static variant staticCompositionLocalOf makes).
package j0

typealias q3_2 = androidx.compose.runtime.ProvidableCompositionLocal<Any?>
