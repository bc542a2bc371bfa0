/*
 * Private composable that renders only the given LessonScreen's mentorContent, nothing else.
 */
package app.screens

import androidx.compose.runtime.Composable

@Composable
private fun StateFooterContent(state: LessonScreen) = state.mentorContent()
