// Stands in for androidx.compose.runtime.SkippableUpdater under the name the compiled-form screens import.
package app.compose

typealias SkippableUpdater<T> = j0.y2_2<T>
