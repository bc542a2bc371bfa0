package app.screens

import androidx.compose.material.Tab
import androidx.compose.runtime.Composable

/**
 * The two weight-input modes of the tracker form: 0 enters shares in percent, 1 enters masses.
 */
@Composable
fun WeightInputModeTabs(selected: Int, onSelect: (Int) -> Unit) {
    Tab(selected == 0, onClick = { onSelect(0) }, text = ResultComposables.weightPercentText)
    Tab(selected == 1, onClick = { onSelect(1) }, text = ResultComposables.weightMassText)
}
