/*
 * Two-layer toggle modifiers: toggleable turns a Boolean into On or Off and delegates to
 * toggleableCore, which adds click handling and publishes the state to semantics. Neither holds
 * state, so callers must feed the new value back to see a change.
 */
package app.selectable

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.inspectable
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState

/**
 * Makes the component toggleable between on and off; a click reports the inverted [value]
 * to [onValueChange].
 */
fun Modifier.toggleable(
    value: Boolean,
    interactionSource: MutableInteractionSource,
    indication: Indication?,
    enabled: Boolean,
    role: Role?,
    onValueChange: (Boolean) -> Unit
) = inspectable(NoInspectorInfo) {
    // Only On or Off is produced here, never Indeterminate; the click lambda captures this call's
    // value, so true reports false.
    toggleableCore(
        state = if (value) ToggleableState.On else ToggleableState.Off,
        enabled = enabled,
        interactionSource = interactionSource,
        indication = indication,
        onClick = { onValueChange(!value) },
        role = role
    )
}

/**
 * Clickable modifier that exposes [state] as the toggleable state in semantics.
 */
fun Modifier.toggleableCore(
    state: ToggleableState,
    interactionSource: MutableInteractionSource,
    indication: Indication?,
    enabled: Boolean,
    role: Role?,
    onClick: () -> Unit
) = inspectable(NoInspectorInfo) {
    clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = enabled,
        role = role,
        onClick = onClick
    ).semantics(mergeDescendants = false) {
        // mergeDescendants is false, so this node reports its own toggle state without absorbing
        // children's semantics.
        toggleableState = state
    }
}
