/*
 * Shared composable lambda that draws the tracking add icon.
 */
package app.screens

import androidx.compose.runtime.Composable

val addButtonContent: @Composable () -> Unit = { TrackingAddIconContent.instance() }
