// Stands in for androidx.compose.ui.text.SpanStyle.
package v1

typealias v_2 = androidx.compose.ui.text.SpanStyle
