package app.selectable

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.platform.inspectable
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics

/**
 * Configure component to be selectable, usually as a part of a list.
 *
 * @param selected whether or not this component is selected
 * @param interactionSource [MutableInteractionSource] representing the stream of interactions
 * for this selectable
 * @param indication indication to be shown when modified element is pressed, or `null` for none
 * @param enabled controls the enabled state. When `false`, [onClick] will not be invoked
 * @param role the type of user interface component
 * @param onClick called when this component is clicked
 */
fun Modifier.selectable(
    selected: Boolean,
    interactionSource: MutableInteractionSource,
    indication: Indication?,
    enabled: Boolean,
    role: Role?,
    onClick: () -> Unit
): Modifier = inspectable(
	debugInspectorInfo {
		// Recorded only when debug inspector info is enabled, for the layout inspector.
		name = "selectable"
		properties["selected"] = selected
		properties["enabled"] = enabled
		properties["role"] = role
		properties["onClick"] = onClick
		properties["indication"] = indication
		properties["interactionSource"] = interactionSource
	}
) {
    // Clicks, indication and the disabled state come from clickable; selected is never changed
    // here, so onClick must update it.
    val rippleModifier = Modifier.clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = enabled,
        role = role,
        onClick = onClick
    )
    // Adds the selected flag on top of clickable's semantics without merging descendants further.
    then(rippleModifier).semantics(mergeDescendants = false) {
        this.selected = selected
    }
}

/**
 * Selectable that remembers its own [MutableInteractionSource] and uses the current [LocalIndication].
 */
fun Modifier.selectable(
    selected: Boolean,
    enabled: Boolean = true,
    onClick: () -> Unit
): Modifier = composed {
    // remember keeps one interaction source per call site across recompositions; composed gives
    // each use its own.
    Modifier.selectable(
        selected = selected,
        interactionSource = remember { MutableInteractionSource() },
        indication = LocalIndication.current,
        enabled = enabled,
        role = null,
        onClick = onClick
    )
}
