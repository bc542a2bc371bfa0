/*
 * Builds the measure inputs of the entry forms and the date, time, comment and note fields around
 * them. Every measure goes through MeasureField, which formats the stored string by dialog type
 * and the profile's units. It then shows either a read-only text field or an InputField whose
 * MeasureDialogData names the dialog to open and carries onChange as its action. Girths share one
 * dialog type and skinfolds another, so within each group the fields differ only by hint. Date and
 * time pickers are opened through the view host after its calendar is set to the shown date.
 */
package app.measure.dialogs

import android.content.ContextWrapper
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.coach2.indexToSortDirection
import app.coach2.presenterLocal
import app.coach2.sortDirectionToIndex
import app.dialog.MeasureDialogData
import app.timeutil.formatHeight
import app.timeutil.formatWeight
import app.timeutil.rememberParsedHtml
import java.math.BigDecimal
import java.util.Date
import ru.mellerex.fat.burner.R

/**
 * One measure of an entry form: the formatted value in a field that opens the value dialog of its
 * type. A read-only field shows the value without the dialog.
 */
@Composable
private fun MeasureField(
    value: String?,
    readOnly: Boolean,
    type: String,
    hint: Int,
    onChange: (String?) -> Unit,
) {
    // The presenter supplies the context, the profile's unit settings and the decimal format, so
    // the shown text follows the units the user picked.
    val presenter = presenterLocal.current
    // The presenter's context must be a ContextWrapper, or this cast throws.
    val context = presenter.context as ContextWrapper
    val settings = presenter.stateHolder.getProfile().settings
    val format = presenter.formatter.decimalFormat
    // A null value shows an empty field, whatever the units.
    val text = when {
        value == null -> ""
        // Weight uses the mass units. Age is shown as stored, since it has no unit.
        type == "DialogWeightSet" -> formatWeight(context, settings.massUnits, value, format)
        // Every other type, including height, girths and skinfolds, falls to the length-units
        // branch.
        type == "DialogAgeSet" -> value
        else -> formatHeight(context, settings.lengthUnits, value, format)
    }
    val label = stringResource(hint)
    // The bottom padding spaces out fields stacked in a form.
    Box(Modifier.padding(bottom = 8.dp)) {
        if (readOnly) {
            // With readOnly set and an empty change handler, the field only displays the text and
            // never opens a dialog.
            OutlinedTextField(text, {}, Modifier.fillMaxWidth(), readOnly = true, label = { Text(label) })
        } else {
            // Weight and height keep the dialog's own title and message; the other types are titled
            // by their hint.
            val title = if (type == "DialogWeightSet" || type == "DialogHeightSet") null else label
            // The raw stored value, not the formatted text, goes to the dialog, so the dialog
            // edits the number itself. Its result is passed to onChange.
            InputField(text, label, MeasureDialogData(value, type, title, action = onChange))
        }
    }
}

/**
 * Weight and height keep the value as the text string the dialog returns.
 */
@Composable
fun WeightField(value: String?, readOnly: Boolean, onChange: (String?) -> Unit) =
    MeasureField(value, readOnly, "DialogWeightSet", R.string.calc_weight_hint, onChange)

@Composable
fun HeightField(value: String?, readOnly: Boolean, onChange: (String?) -> Unit) =
    MeasureField(value, readOnly, "DialogHeightSet", R.string.calc_height_hint, onChange)

/**
 * The dialog reports the age as a decimal string; it is stored as whole years.
 */
@Composable
fun AgeField(value: Int?, readOnly: Boolean, onChange: (Int?) -> Unit) =
    MeasureField(value?.toString(), readOnly, "DialogAgeSet", R.string.calc_age_hint) {
        // BigDecimal then toInt truncates, so an entered 30.7 is stored as 30. Null stays null and
        // clears the age.
        onChange(it?.let { age -> BigDecimal(age).toInt() })
    }

/**
 * Gender 1 is a man, -1 a woman and 0 not set; the labels list "not set", "female" and "male".
 */
@Composable
fun GenderSelector(gender: Int, readOnly: Boolean, onChange: (Int) -> Unit) {
    // Labels are looked up by sortDirectionToIndex(gender), and the picked index goes back through
    // indexToSortDirection. Both helpers and the array order must agree.
    val labels = stringArrayResource(R.array.sex_input_labels).toList()
    if (readOnly) {
        // In read-only mode only the label text is shown, with no selector.
        Text(labels[sortDirectionToIndex(gender)], style = MaterialTheme.typography.body1)
    } else {
        // The selector opens at the current gender's index and reports back the index the user
        // picks.
        showSelectionList(stringResource(R.string.calc_sex_hint), labels, SelectionStyle.BUTTON, sortDirectionToIndex(gender)) {
            onChange(indexToSortDirection(it))
        }
    }
}

/**
 * All girths share the DialogGirthsSet dialog and the length units. Because the type is not weight
 * or height, each dialog is titled by the girth's hint.
 */
@Composable
private fun GirthField(value: String?, readOnly: Boolean, hint: Int, onChange: (String?) -> Unit) =
    MeasureField(value, readOnly, "DialogGirthsSet", hint, onChange)

@Composable
fun CircNeckField(value: String?, readOnly: Boolean, onChange: (String?) -> Unit) =
    GirthField(value, readOnly, R.string.calc_neck_hint, onChange)

@Composable
fun CircChestMaxField(value: String?, readOnly: Boolean, onChange: (String?) -> Unit) =
    GirthField(value, readOnly, R.string.calc_chest_max_hint, onChange)

@Composable
fun CircChestTopField(value: String?, readOnly: Boolean, onChange: (String?) -> Unit) =
    GirthField(value, readOnly, R.string.calc_chest_top_hint, onChange)

@Composable
fun CircChestBottomField(value: String?, readOnly: Boolean, onChange: (String?) -> Unit) =
    GirthField(value, readOnly, R.string.calc_chest_bottom_hint, onChange)

@Composable
fun CircWaistField(value: String?, readOnly: Boolean, onChange: (String?) -> Unit) =
    GirthField(value, readOnly, R.string.calc_waist_hint, onChange)

@Composable
fun CircAbdomenField(value: String?, readOnly: Boolean, onChange: (String?) -> Unit) =
    GirthField(value, readOnly, R.string.calc_abdomen_circ_hint, onChange)

@Composable
fun CircButtocksField(value: String?, readOnly: Boolean, onChange: (String?) -> Unit) =
    GirthField(value, readOnly, R.string.calc_buttocks_hint, onChange)

@Composable
fun CircShoulderTopField(value: String?, readOnly: Boolean, onChange: (String?) -> Unit) =
    GirthField(value, readOnly, R.string.calc_shoulder_top_hint, onChange)

@Composable
fun CircShoulderMaxField(value: String?, readOnly: Boolean, onChange: (String?) -> Unit) =
    GirthField(value, readOnly, R.string.calc_shoulder_max_hint, onChange)

@Composable
fun CircForearmMaxField(value: String?, readOnly: Boolean, onChange: (String?) -> Unit) =
    GirthField(value, readOnly, R.string.calc_forearm_max_hint, onChange)

@Composable
fun CircWristField(value: String?, readOnly: Boolean, onChange: (String?) -> Unit) =
    GirthField(value, readOnly, R.string.calc_wrist_hint, onChange)

@Composable
fun CircHipTopField(value: String?, readOnly: Boolean, onChange: (String?) -> Unit) =
    GirthField(value, readOnly, R.string.calc_hip_top_hint, onChange)

@Composable
fun CircHipMiddleField(value: String?, readOnly: Boolean, onChange: (String?) -> Unit) =
    GirthField(value, readOnly, R.string.calc_hip_middle_hint, onChange)

@Composable
fun CircHipBottomField(value: String?, readOnly: Boolean, onChange: (String?) -> Unit) =
    GirthField(value, readOnly, R.string.calc_hip_bottom_hint, onChange)

@Composable
fun CircKneeField(value: String?, readOnly: Boolean, onChange: (String?) -> Unit) =
    GirthField(value, readOnly, R.string.calc_knee_hint, onChange)

@Composable
fun CircShinField(value: String?, readOnly: Boolean, onChange: (String?) -> Unit) =
    GirthField(value, readOnly, R.string.calc_shin_hint, onChange)

@Composable
fun CircAnkleField(value: String?, readOnly: Boolean, onChange: (String?) -> Unit) =
    GirthField(value, readOnly, R.string.calc_ankle_hint, onChange)

/**
 * Skinfolds share DialogSkinfoldSet. Like girths, they are formatted in the length units and
 * titled by their hint.
 */
@Composable
private fun FoldField(value: String?, readOnly: Boolean, hint: Int, onChange: (String?) -> Unit) =
    MeasureField(value, readOnly, "DialogSkinfoldSet", hint, onChange)

@Composable
fun FoldTricepsField(value: String?, readOnly: Boolean, onChange: (String?) -> Unit) =
    FoldField(value, readOnly, R.string.calc_triceps_hint, onChange)

@Composable
fun FoldBicepsField(value: String?, readOnly: Boolean, onChange: (String?) -> Unit) =
    FoldField(value, readOnly, R.string.calc_biceps_hint, onChange)

@Composable
fun FoldChestField(value: String?, readOnly: Boolean, onChange: (String?) -> Unit) =
    FoldField(value, readOnly, R.string.calc_chest_hint, onChange)

@Composable
fun FoldAxillaField(value: String?, readOnly: Boolean, onChange: (String?) -> Unit) =
    FoldField(value, readOnly, R.string.calc_axilla_hint, onChange)

@Composable
fun FoldSubscapularField(value: String?, readOnly: Boolean, onChange: (String?) -> Unit) =
    FoldField(value, readOnly, R.string.calc_subscapular_hint, onChange)

@Composable
fun FoldAbdomenField(value: String?, readOnly: Boolean, onChange: (String?) -> Unit) =
    FoldField(value, readOnly, R.string.calc_abdomen_hint, onChange)

@Composable
fun FoldSuprailiacField(value: String?, readOnly: Boolean, onChange: (String?) -> Unit) =
    FoldField(value, readOnly, R.string.calc_suprailiac_hint, onChange)

@Composable
fun FoldThighField(value: String?, readOnly: Boolean, onChange: (String?) -> Unit) =
    FoldField(value, readOnly, R.string.calc_thigh_hint, onChange)

@Composable
fun FoldCalfField(value: String?, readOnly: Boolean, onChange: (String?) -> Unit) =
    FoldField(value, readOnly, R.string.calc_calf_hint, onChange)

@Composable
fun FoldLowerbackField(value: String?, readOnly: Boolean, onChange: (String?) -> Unit) =
    FoldField(value, readOnly, R.string.calc_lowerback_hint, onChange)

/**
 * Date and time of an entry, each opening its picker at the shown value. Dates after today can't
 * be picked.
 */
@Composable
fun DateField(date: Date, onChange: (Date) -> Unit) {
    val presenter = presenterLocal.current
    val formatter = presenter.formatter
    Row {
        // The date and time pickers split the row equally, with a 16 dp gap between them.
        PickerField(formatter.dateFormat.format(date), R.string.calc_date_hint, Modifier.weight(1f)) {
            // Without a view host the click does nothing. The host's calendar is set to the shown
            // date before the picker opens, so the picker starts there. Max is the time of the
            // click in milliseconds.
            presenter.viewHost?.let { router ->
                router.calendar.time = date
                router.showDatePicker(max = Date().time, listener = DatePickerListener(onChange, router))
            }
        }
        Spacer(Modifier.width(16.dp))
        PickerField(formatter.timeFormat.format(date), R.string.calc_time_hint, Modifier.weight(1f)) {
            // The time picker uses the same host calendar, so it is also set to the shown date
            // first and starts at the entry's time.
            presenter.viewHost?.let { router ->
                router.calendar.time = date
                router.showTimePicker(DateTimeListener(onChange, router))
            }
        }
    }
}

@Composable
private fun PickerField(text: String, hint: Int, modifier: Modifier, onClick: () -> Unit) {
    // The Box lets the click overlay below match the field's size with matchParentSize.
    Box(modifier) {
        // The field is read-only with an empty change handler. It only displays the formatted
        // value, its label and a drop-down arrow.
        OutlinedTextField(
            text, {}, Modifier.fillMaxWidth(), readOnly = true,
            label = { Text(stringResource(hint)) },
            trailingIcon = {
                Icon(painterResource(R.drawable.ic_baseline_arrow_drop_down_24px), stringResource(R.string.details_label))
            },
        )
        // The overlay takes the clicks, so the field itself never gets focus.
        Box(Modifier.matchParentSize().clickable(onClick = onClick))
    }
}

@Composable
fun CommentField(value: String, onDone: (() -> Unit)? = null, onValueChange: (String) -> Unit) {
    // Unlike the measure fields, the comment is typed in place. Each keystroke goes to
    // onValueChange, and the keyboard's Done action calls onDone when one is given.
    OutlinedTextField(
        value, onValueChange, Modifier.fillMaxWidth(),
        label = { Text(stringResource(R.string.calc_comment_hint)) },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onDone?.invoke() }),
    )
}

/**
 * A note under a value: HTML text at caption style, 10sp, right-aligned.
 */
@Composable
fun InfoText(text: String) {
    // The full-width column with end alignment pushes the note to the right edge.
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.End) {
        // The text is parsed as HTML through rememberParsedHtml, so markup in the string is
        // rendered rather than shown as tags.
        Text(
            rememberParsedHtml(text),
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.caption.copy(fontSize = 10.sp),
        )
    }
}
