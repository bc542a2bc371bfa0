/*
 * Pairs a key with composable content; data-class equality compares both fields.
 */
package app.measure.dialogs

import androidx.compose.runtime.Composable

internal data class SlideInOutAnimationState<T>(
    val key: T,
    val content: @Composable () -> Unit,
)
