// Stands in for androidx.compose.runtime.Applier under the name the compiled-form screens import.
package app.compose

typealias Applier<N> = androidx.compose.runtime.Applier<N>
