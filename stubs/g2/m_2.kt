// Stands in for androidx.compose.ui.text.style.TextIndent.
package g2

typealias m_2 = androidx.compose.ui.text.style.TextIndent
