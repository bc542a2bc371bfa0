// Stands in for androidx.compose.ui.text.PlatformTextStyle.
package v1

typealias t_2 = androidx.compose.ui.text.PlatformTextStyle
