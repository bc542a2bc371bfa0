/*
 * Private composable passing its value, provider and modifier unchanged to drawTopBar.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun TrackerContentWrapper(value: Int, valueProvider: () -> Int, modifier: Modifier) =
    drawTopBar(value, valueProvider, modifier)
