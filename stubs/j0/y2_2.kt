// Stands in for androidx.compose.runtime.SkippableUpdater.
package j0

typealias y2_2<T> = androidx.compose.runtime.SkippableUpdater<T>
