/*
 * Exposes a composable lambda that shows CourseScreen with no arguments.
 */
package app.coach2

import androidx.compose.runtime.Composable

@Suppress("unused")
val contentLambda = @Composable { CourseScreen() }
