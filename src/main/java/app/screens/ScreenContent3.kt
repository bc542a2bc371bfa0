/*
 * Private composable whose whole content is the MainScreen composable, taking no parameters.
 */
package app.screens

import androidx.compose.runtime.Composable

@Composable
private fun ScreenContent() = MainScreen()
