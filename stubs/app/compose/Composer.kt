// Stands in for androidx.compose.runtime.Composer under the name the compiled-form screens import.
package app.compose

typealias Composer = j0.k_2
