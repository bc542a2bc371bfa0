// Stands in for androidx.compose.material.TextKt (same class as g0.f8_2).
package app.ui

typealias f8_2 = g0.f8_2
