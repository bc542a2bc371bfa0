// Stands in for androidx.compose.material.IconKt (same class as g0.g2_2).
package app.ui

typealias g2_2 = g0.g2_2
