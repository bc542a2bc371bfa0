// Stands in for androidx.compose.foundation.layout.Arrangement (c = Top).
package app.sheet

typealias Arrangement = x.d_2
