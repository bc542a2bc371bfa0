// Stands in for androidx.compose.ui.Modifier under the name the compiled-form screens import.
package app.compose.ui

typealias Modifier = androidx.compose.ui.Modifier
