package app.screens

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState

/**
 * Reads the scroll position, in pixels, of the onboarding page shown now.
 */
class ScrollStateAction(private val scrollHolder: MutableState<ScrollState>) : () -> Int {
    override fun invoke(): Int = scrollHolder.value.value
}
