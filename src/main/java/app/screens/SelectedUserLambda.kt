/*
 * Provider that reads the current ScrollState held in state and returns its value property each
 * time it is called.
 */
package app.screens
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState

class SelectedUserLambda(private val state: MutableState<ScrollState>) :
    () -> Any? {

    override fun invoke(): Any? = state.value.value
}
