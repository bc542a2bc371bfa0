// Stands in for androidx.compose.ui.Alignment.Companion (m = Start).
package app.compose.ui

typealias Alignment = u0.a_2.a_3
