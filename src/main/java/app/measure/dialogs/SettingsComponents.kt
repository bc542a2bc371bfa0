/*
 * Compose rows for a settings screen, built around one base row that shows a title, an optional
 * subtitle, optional icons and an optional switch. The dialog variants reuse that row only as a
 * tap target that sets a remembered open flag. While the flag is true they show a ModalDialog
 * built from DialogData. A choice, a confirm or an apply closes the dialog and then passes the
 * result out through the action callback, while cancel only closes it. Each row keeps its own UI
 * state in remember, so callers see changes only through their callbacks.
 */
package app.measure.dialogs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog.DialogData
import app.timeutil.formatCoachTime
import ru.mellerex.fat.burner.R
import app.coach2.LocalColors
import app.coach2.withDefaultTextStyle
import app.coach.minutesToSeconds
import app.coach.wholeIntervals

/**
 * Settings row with optional icons and a switch; a row tap calls onClick,
 * or toggles the switch when only the action is set.
 */
@Composable
fun showSwitchItem(
    title: String,
    subtitle: String? = null,
    showDivider: Boolean = false,
    icon: Int? = null,
    trailingIcon: Int? = null,
    checked: Boolean = false,
    action: ((Boolean) -> Unit)? = null,
    onClick: (() -> Unit)? = null
) {
    // Seeded from checked only on first composition; with no remember key, later changes to
    // checked from the caller do not reset it.
    var isChecked by remember { mutableStateOf(checked) }
    // An explicit onClick wins over action. With only action, a row tap flips the local state and
    // reports the new value. With neither, handleClick is null and the row is not clickable at
    // all.
    val handleClick = onClick ?: action?.let { onChange -> { isChecked = !isChecked; onChange(isChecked) } }
    Row(
        modifier = Modifier.fillMaxWidth().wrapContentHeight()
            .let { if (handleClick != null) it.clickable(onClick = handleClick) else it },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A zero-width spacer that sets the row's minimum height: 72dp when a subtitle is shown,
        // 56dp otherwise.
        Spacer(modifier = Modifier.height(if (subtitle != null) 72.dp else 56.dp))
        if (icon != null) {
            Icon(painterResource(icon), contentDescription = null, modifier = Modifier.padding(horizontal = 16.dp))
        }
        // weight(1f) gives the text all leftover width, which pushes the trailing icon and the
        // switch to the end edge.
        Column(modifier = Modifier.weight(1f).padding(16.dp)) {
            Text(title, style = MaterialTheme.typography.subtitle1)
            if (subtitle != null) {
                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                    Text(subtitle, style = MaterialTheme.typography.body2)
                }
            }
        }
        if (trailingIcon != null) {
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                Icon(painterResource(trailingIcon), contentDescription = null, modifier = Modifier.padding(horizontal = 16.dp))
            }
        }
        // Only rows with an action get a switch. Its own toggle path sets isChecked and calls
        // action directly, so a row tap and a switch tap report the same value.
        if (action != null) {
            Switch(
                checked = isChecked,
                onCheckedChange = { isChecked = it; action(it) },
                modifier = Modifier.padding(horizontal = 12.dp),
                colors = SwitchDefaults.colors(uncheckedThumbColor = colorResource(R.color.gray))
            )
        }
    }
    // Drawn after the Row rather than inside it, so the divider lies outside the clickable area.
    if (showDivider) Divider(modifier = Modifier.fillMaxWidth())
}

/** Row that opens a modal confirmation when tapped. */
@Composable
fun showConfirmDialog(
    title: String,
    subtitle: String? = null,
    showDivider: Boolean = false,
    icon: Int? = null,
    trailingIcon: Int? = null,
    message: String? = null,
    labelPositiveStrId: Int? = null,
    action: () -> Unit
) {
    // The dialog exists only while this flag is true, and each button clears it.
    var open by remember { mutableStateOf(false) }
    // No action is passed here, so the base row shows no switch and a tap only opens the dialog.
    showSwitchItem(title, subtitle, showDivider, icon, trailingIcon, onClick = { open = true })
    if (open) {
        // Uses the apply label when the caller gives no label resource id.
        val positive = stringResource(labelPositiveStrId ?: R.string.apply_label)
        val negative = stringResource(R.string.cancel_label)
        // Confirm closes the dialog before running action, while cancel only closes it.
        ModalDialog(DialogData(title, message, doneLabel = positive,
            doneAction = { open = false; action() }, cancelLabel = negative,
            cancelAction = { open = false }))
    }
}

/** Row that opens a modal single-choice list. */
@Composable
fun showRadioDialog(
    labels: List<String>,
    descriptionList: List<String>? = null,
    index: Int? = null,
    title: String,
    subtitle: String? = null,
    showDivider: Boolean = false,
    icon: Int? = null,
    trailingIcon: Int? = null,
    action: (Int) -> Unit
) {
    var open by remember { mutableStateOf(false) }
    // Remembered without a key, so a new index from the caller does not move the checked radio,
    // even though the subtitle on the next line does follow index.
    var selected by remember { mutableStateOf(index) }
    // An explicit subtitle overrides the label. Otherwise index 2 shows labels[2], and a null
    // index shows the no-data string. An index outside labels throws.
    val displayValue = subtitle ?: if (index != null) labels[index] else stringResource(R.string.no_data_label)
    showSwitchItem(title, displayValue, showDivider, icon, trailingIcon, onClick = { open = true })
    if (open) {
        val negative = stringResource(R.string.cancel_label)
        ModalDialog(DialogData(title, cancelLabel = negative, cancelAction = { open = false })) {
            Spacer(modifier = Modifier.height(16.dp))
            for (i in labels.indices) {
                // descriptionList is read by the same index as labels, so it must have at least as
                // many entries or get throws.
                val sublabel = descriptionList?.get(i)
                // The list has no done button: tapping an entry records it, closes the dialog and
                // reports the index in one step.
                showCheckboxItem(labels[i], selected == i, sublabel, startPadding = 24f,
                    action = { selected = i; open = false; action(i) })
            }
        }
    }
}

/** Row that opens a modal slider/picker. */
@Composable
fun showSliderDialog(
    value: Long,
    minValue: Long,
    maxValue: Long,
    step: Int = 5,
    title: String,
    subtitle: String? = null,
    showDivider: Boolean = false,
    icon: Int? = null,
    trailingIcon: Int? = null,
    action: (Long) -> Unit
) {
    var open by remember { mutableStateOf(false) }
    // The row shows the current value formatted as a coach time unless a subtitle is given.
    val displayValue = subtitle ?: formatCoachTime(LocalContext.current, value)
    showSwitchItem(title, displayValue, showDivider, icon, trailingIcon, onClick = { open = true })
    if (open) {
        // Held in slider units made by step.wholeIntervals(value). Because it is remembered inside
        // the if block, it leaves composition when the dialog closes, so each reopen starts again
        // from value.
        val target = remember { mutableStateOf(step.wholeIntervals(value).toFloat()) }
        val negative = stringResource(R.string.cancel_label)
        val positive = stringResource(R.string.apply_label)
        ModalDialog(DialogData(title, cancelLabel = negative, cancelAction = { open = false },
            doneLabel = positive, doneAction = { open = false; action(target.value.toInt().minutesToSeconds(step)) })) {
            // Read here during composition and captured by the valueLabel lambda below.
            val context = LocalContext.current
            Spacer(modifier = Modifier.height(40.dp))
            // The range goes through the same wholeIntervals conversion as target, so both the
            // bounds and the value are in the same units.
            LabeledSlider(
                value = target.value,
                valueRange = step.wholeIntervals(minValue).toFloat()..step.wholeIntervals(maxValue).toFloat(),
                style = MaterialTheme.typography.h5,
                valueLabel = { formatCoachTime(context, target.value.toInt().minutesToSeconds(step)) },
                onValueChange = { target.value = it }
            )
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}

/** Radio button row with an optional description and icon. */
@Composable
fun showCheckboxItem(
    label: String,
    selected: Boolean,
    description: String? = null,
    icon: Int? = null,
    enabled: Boolean = true,
    startPadding: Float = 16f,
    endPadding: Float = 16f,
    action: () -> Unit
) {
    // selectable on the whole row and the RadioButton's onClick both call action, so a tap
    // anywhere selects.
    Row(
        modifier = Modifier.fillMaxWidth().wrapContentHeight()
            .selectable(selected = selected, enabled = enabled, onClick = action)
            .padding(start = startPadding.dp, end = endPadding.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(selected = selected, onClick = action, enabled = enabled)
        // Sets the gap after the radio and a 56dp minimum row height.
        Spacer(modifier = Modifier.width(24.dp).height(56.dp))
        Column(modifier = Modifier.weight(1f).padding(vertical = 8.dp)) {
            Text(label, style = MaterialTheme.typography.subtitle1)
            // Blank descriptions are skipped as well as null ones.
            if (!description.isNullOrBlank()) {
                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                    Text(description, style = MaterialTheme.typography.caption)
                }
            }
        }
        if (icon != null) {
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                Icon(painterResource(icon), contentDescription = null, modifier = Modifier.padding(start = 8.dp))
            }
        }
    }
}

/** Selector drawn in the given style that opens a modal single-choice list. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun showSelectionList(
    title: String,
    labels: List<String>,
    style: SelectionStyle,
    index: Int? = null,
    icon: Int? = null,
    color: Int? = null,
    action: (Int) -> Unit
) {
    var open by remember { mutableStateOf(false) }
    // Keyed on index, so a new index from the caller resets the shown selection, unlike the
    // unkeyed state in showRadioDialog.
    var selection by remember(index) { mutableStateOf(index) }
    // The style's ordinal picks the look: 0 draws a labelledButton and 1 an outlined circular
    // Surface. Any other ordinal draws nothing, so nothing can open the dialog.
    when (style.ordinal) {
        0 -> {
            val displayValue = selection?.let { labels[it] } ?: stringResource(R.string.no_data_label)
            labelledButton(displayValue, icon, color, onClick = { open = true })
        }
        1 -> {
            val interactionSource = remember { MutableInteractionSource() }
            // Uses the given color resource, or else the theme's link-button content color.
            val tint = color?.let { colorResource(it) } ?: LocalColors.current.buttonLinkContent
            Surface(
                onClick = { open = true },
                shape = CircleShape,
                color = MaterialTheme.colors.surface,
                border = ButtonDefaults.outlinedBorder,
                elevation = ButtonDefaults.elevation().elevation(true, interactionSource).value,
                interactionSource = interactionSource
            ) {
                Row(
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (icon != null) {
                        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                            Icon(painterResource(icon), contentDescription = null, tint = tint)
                        }
                    }
                    Column {
                        val displayValue = selection?.let { labels[it] }
                        Text(
                            displayValue ?: stringResource(R.string.no_data_label),
                            style = MaterialTheme.typography.body2.withDefaultTextStyle()
                        )
                    }
                }
            }
        }
        else -> {}
    }
    // Both styles share this dialog; it is opened by whichever selector was drawn.
    if (open) {
        val negative = stringResource(R.string.cancel_label)
        ModalDialog(DialogData(title, cancelLabel = negative, cancelAction = { open = false })) {
            Spacer(modifier = Modifier.height(16.dp))
            for (i in labels.indices) {
                // Entries have no descriptions here, and picking one updates the local selection
                // at once, before the caller's action runs.
                showCheckboxItem(labels[i], selection == i, startPadding = 24f,
                    action = { selection = i; open = false; action(i) })
            }
        }
    }
}
