/*
 * Private composable that renders the given LessonScreen's adContent and nothing else.
 */
package app.screens

import androidx.compose.runtime.Composable

@Composable
private fun StateContent(state: LessonScreen) = state.adContent()
