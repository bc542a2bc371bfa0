// Stands in for androidx.compose.material.Typography and its LocalTypography.
package app.ui

typealias Typography = androidx.compose.material.Typography

val LocalTypography = g0.h8_2.b
