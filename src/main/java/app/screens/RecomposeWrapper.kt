package app.screens

import androidx.compose.runtime.Composable

// Restarts the MeasuresParams composable on recomposition
fun RecomposeWrapper(changedFlags: Int): @Composable () -> Unit = { MeasuresParams() }
