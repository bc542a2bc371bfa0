/*
 * Shows a modal numeric input dialog for one body or profile measure and passes the entered value
 * to the caller's action as a string, or null. InputField shows a read-only field; tapping it
 * opens SettingsDialog. SettingsDialog chooses a title, an optional unit picker and a set of text
 * fields from the dialog type and the profile's unit settings, then wraps them in ModalDialog.
 * While the fields compose, joinDecimal joins their texts into numbers, which are converted,
 * clamped and stored in doneCounter. The apply button and the last field's onDone then send that
 * value. splitDecimal works the other way, turning a stored value into the starting integer and
 * fraction texts.
 */
package app.measure.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.dialog.DialogData
import app.dialog.MeasureDialogData
import app.coach2.presenterLocal
import ru.mellerex.fat.burner.R
import app.coach.centimetersMillimetersToMeters as cmAndMmToMeters
import app.coach.feetInchesToMeters as feetAndInchesToMeters
import app.coach.gramsToPoundsOneDecimal
import app.coach.poundsRemainder
import app.coach.gramsToPounds
import app.coach.isValidMeasure as isValid
import app.coach.isValidMeasure as isValidDouble
import app.coach.isValidMeasure as isValidInt
import app.coach.gramsFromKgAndGrams as kgAndGramsToGrams
import app.coach.inchesRemainder
import app.coach.metersToInches
import app.coach.millimetersRemainder
import app.coach.stonesPoundsToGrams as stonesAndPoundsToGrams
import app.coach.toHundredths
import app.coach.wholeKilograms
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.floor

/**
 * Builds the dialog for data.type. Every path out of it (commit, clean and cancel) ends in
 * closeAction, so the caller must use closeAction to hide the dialog. A type not matched in the
 * field switch below gets no input fields.
 */
@Composable
fun SettingsDialog(
    data: MeasureDialogData,
    closeAction: () -> Unit
) {
    val presenter = presenterLocal.current
    // This is a plain local, not Compose state. Each field branch overwrites it during composition
    // from the current field texts, and commitValue reads whatever was last written when it runs.
    // For types with no fields it stays null, and takeIf on a null receiver yields null, so
    // committing them sends null.
    var doneCounter: BigDecimal? = null

    // Passes the entered value (or null when it is not valid) to the caller and closes the dialog
    fun commitValue() {
        data.action(doneCounter.takeIf { isValid(it) }?.toString())
        closeAction()
    }

    // data.title takes priority over any type default and also drops the default description.
    // Otherwise the title comes from resources, and weight and height also get a default message.
    // Unknown types get empty strings.
    val (defaultTitle, defaultDescription) = when {
        data.title != null -> data.title!! to ""
        data.type == "DialogMassSet" -> stringResource(R.string.mass_dialog_title) to ""
        data.type == "DialogWeightSet" -> stringResource(R.string.weight_dialog_title) to stringResource(R.string.weight_dialog_message)
        data.type == "DialogHeartRateSet" -> stringResource(R.string.user_profile_label_heart_rate) to ""
        data.type == "DialogAgeSet" -> stringResource(R.string.calc_age_hint) to ""
        data.type == "DialogHeightSet" -> stringResource(R.string.height_dialog_title) to stringResource(R.string.height_dialog_message)
        data.type == "DialogPercentSet" -> stringResource(R.string.tracking_weight_ext_mode_percent) to ""
        else -> "" to ""
    }

    val title = defaultTitle
    // data.description overrides the default message. If the result is blank it becomes null, so
    // no message is passed to DialogData.
    val textMessage = (data.description ?: defaultDescription).takeUnless { it.isBlank() }

    val onApply = {
        commitValue()
    }
    // The extra button clears the stored measure: it reports null whatever the fields contain,
    // then closes.
    val onClean = {
        data.action(null)
        closeAction()
    }
    ModalDialog(
        DialogData(
            title = title,
            message = textMessage,
            doneLabel = stringResource(R.string.apply_label),
            doneAction = onApply,
            cancelAction = { closeAction() },
            extLabel = stringResource(R.string.clean_label),
            extAction = onClean
        )
    ) {
        Column(modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 16.dp)) {
            // Only these types get the unit picker row above the fields.
            if (data.type in arrayOf(
                    "DialogWeightSet", "DialogMassSet", "DialogWaterSet", "DialogHeightSet",
                    "DialogGirthsSet", "DialogSkinfoldSet"
                )
            ) {
                val unitsExpanded = remember { mutableStateOf(false) }
                // Mass and weight share one label array. Girths, height and skinfold fall to the
                // else branch and share the height labels.
                val labelsId = when (data.type) {
                    "DialogMassSet", "DialogWeightSet" -> R.array.weight_input_labels
                    "DialogWaterSet" -> R.array.water_volume_input_labels
                    else -> R.array.height_input_labels
                }
                val unitLabels = stringArrayResource(labelsId)
                Box(
                    modifier = Modifier.fillMaxWidth().padding(top = 32.dp, bottom = 16.dp),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    Row(modifier = Modifier.clickable { unitsExpanded.value = true }) {
                        // The shown label is the array entry at the saved unit code, so that code
                        // has to be a valid index into the array. Any other listed type, such as
                        // water, shows empty text here.
                        val settings = presenter.stateHolder.getProfile().settings
                        val unitLabel = when (data.type) {
                            "DialogMassSet", "DialogWeightSet" -> unitLabels[settings.massUnits]
                            "DialogGirthsSet", "DialogHeightSet", "DialogSkinfoldSet" -> unitLabels[settings.lengthUnits]
                            else -> ""
                        }
                        Text(unitLabel)
                        Spacer(modifier = Modifier.width(8.dp))
                        Icon(
                            painter = painterResource(R.drawable.ic_baseline_arrow_drop_down_24px),
                            contentDescription = stringResource(R.string.details_label)
                        )
                    }
                    DropdownMenu(
                        expanded = unitsExpanded.value,
                        onDismissRequest = { unitsExpanded.value = false },
                        offset = DpOffset((-16).dp, 0.dp)
                    ) {
                        // The list index goes to SettingsUnitSaver unchanged, so the label order must
                        // match the unit codes tested below.
                        unitLabels.forEachIndexed { index, label ->
                            DropdownMenuItem(onClick = SettingsUnitSaver(index, unitsExpanded, presenter, data)) {
                                Text(label)
                            }
                        }
                    }
                }
            }

            // Settings are read again here, so the field set below follows the same unit codes as
            // the picker label. Each unit branch keeps its own remembered fields under Compose's
            // positional memory. Switching units therefore starts the newly shown fields from
            // data.value, not from text typed under the other unit.
            val settings = presenter.stateHolder.getProfile().settings
            when (data.type) {
                "DialogMassSet", "DialogWeightSet" -> {
                    when (settings.massUnits) {
                        1 -> {
                            // Stones, pounds and tenths of a pound
                            val weight = data.value?.let { BigDecimal(it) } ?: BigDecimal(0.0)
                            // Whole stones are floor(pounds / 14). For example, if
                            // gramsToPounds(2) gives 161.0, floor(11.5) gives 11. If isValidInt
                            // rejects the count, the field starts empty. remember uses this
                            // initial value only on the first composition of this branch.
                            var stones by remember {
                                mutableStateOf(
                                    TextFieldValue(
                                        floor(weight.gramsToPounds(2) / 14).toInt()
                                            .takeIf { isValidInt(it) }?.toString() ?: ""
                                    )
                                )
                            }
                            // The pounds text from poundsRemainder(1) is split by splitDecimal, so
                            // "7.5" becomes ("7", "5") and "0.0" becomes two empty fields. If
                            // isValidDouble rejects the value, both fields start empty.
                            val (poundsPart, poundsFractionPart) = splitDecimal(
                                weight.poundsRemainder(1).takeIf { isValidDouble(it) }?.toString() ?: ""
                            )
                            var pounds by remember { mutableStateOf(TextFieldValue(poundsPart)) }
                            var poundsFraction by remember { mutableStateOf(TextFieldValue(poundsFractionPart)) }
                            // Recomputed on every composition. Stones "11", pounds "7" and tenth
                            // "5" become 11.0 and 7.5 before stonesAndPoundsToGrams converts them.
                            // Blank fields count as 0.
                            doneCounter = stonesAndPoundsToGrams(
                                joinDecimal(stones.text, ""),
                                joinDecimal(pounds.text, poundsFraction.text)
                            )
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.Bottom
                            ) {
                                // These focus requesters let the keyboard action step from stones
                                // to pounds to the tenth field. The tenth field commits instead of
                                // moving on.
                                val poundsFocus = remember { FocusRequester() }
                                val fractionFocus = remember { FocusRequester() }
                                TextInput(
                                    value = stones,
                                    label = stringResource(R.string.weight_stone_label),
                                    imeAction = ImeAction.Next,
                                    onDone = { poundsFocus.requestFocus() },
                                    onValueChange = { stones = it }
                                )
                                Spacer(modifier = Modifier.width(24.dp))
                                TextInput(
                                    value = pounds,
                                    label = stringResource(R.string.weight_pound_label),
                                    imeAction = ImeAction.Next,
                                    onDone = { fractionFocus.requestFocus() },
                                    focusRequester = poundsFocus,
                                    onValueChange = { pounds = it }
                                )
                                Text(
                                    text = stringResource(R.string.decimal_delimiter),
                                    modifier = Modifier.padding(horizontal = 8.dp),
                                    style = MaterialTheme.typography.h5
                                )
                                // maxLength = 1 allows a single character, which joinDecimal
                                // appends after the point as tenths.
                                TextInput(
                                    value = poundsFraction,
                                    maxLength = 1,
                                    width = 56.dp,
                                    onDone = { commitValue() },
                                    focusRequester = fractionFocus,
                                    onValueChange = { poundsFraction = it }
                                )
                            }
                        }
                        2 -> {
                            // Pounds with one decimal place
                            val (poundsPart, poundsFractionPart) = splitDecimal(
                                (data.value?.let { BigDecimal(it) } ?: BigDecimal(0.0)).gramsToPoundsOneDecimal()
                                    .takeIf { isValidDouble(it) }?.toString() ?: ""
                            )
                            var pounds by remember { mutableStateOf(TextFieldValue(poundsPart)) }
                            var poundsFraction by remember { mutableStateOf(TextFieldValue(poundsFractionPart)) }
                            // The stones argument is fixed at 0, so the whole weight comes from
                            // the pounds fields: "154" and "3" give 0 and 154.3.
                            doneCounter = stonesAndPoundsToGrams(0, joinDecimal(pounds.text, poundsFraction.text))
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.Bottom
                            ) {
                                val fractionFocus = remember { FocusRequester() }
                                TextInput(
                                    value = pounds,
                                    maxLength = 3,
                                    width = 80.dp,
                                    label = stringResource(R.string.weight_pound_us_label),
                                    imeAction = ImeAction.Next,
                                    onDone = { fractionFocus.requestFocus() },
                                    onValueChange = { pounds = it }
                                )
                                Text(
                                    text = stringResource(R.string.decimal_delimiter),
                                    modifier = Modifier.padding(horizontal = 8.dp),
                                    style = MaterialTheme.typography.h5
                                )
                                TextInput(
                                    value = poundsFraction,
                                    maxLength = 1,
                                    width = 56.dp,
                                    onDone = { commitValue() },
                                    focusRequester = fractionFocus,
                                    onValueChange = { poundsFraction = it }
                                )
                            }
                        }
                        else -> {
                            // Kilograms and grams
                            val weight = data.value?.let { BigDecimal(it) } ?: BigDecimal(0.0)
                            // wholeKilograms supplies the kilogram field. The gram field is the
                            // stored value modulo 1000, so 72500 gives 500 and 72500.7 gives
                            // 500.7, which toInt cuts to 500.
                            var kilograms by remember {
                                mutableStateOf(
                                    TextFieldValue(weight.wholeKilograms().takeIf { isValidInt(it) }?.toString() ?: "")
                                )
                            }
                            var grams by remember {
                                mutableStateOf(
                                    TextFieldValue(
                                        (weight % BigDecimal(1000)).toInt().takeIf { isValidInt(it) }?.toString() ?: ""
                                    )
                                )
                            }
                            // Both fields are joined as whole numbers with an empty fraction, so
                            // "72" and "500" become 72.0 and 500.0 for kgAndGramsToGrams.
                            doneCounter = kgAndGramsToGrams(joinDecimal(kilograms.text, ""), joinDecimal(grams.text, ""))
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.Bottom
                            ) {
                                val gramsFocus = remember { FocusRequester() }
                                TextInput(
                                    value = kilograms,
                                    maxLength = 3,
                                    width = 80.dp,
                                    label = stringResource(R.string.weight_kg_label),
                                    imeAction = ImeAction.Next,
                                    onDone = { gramsFocus.requestFocus() },
                                    onValueChange = { kilograms = it }
                                )
                                Spacer(modifier = Modifier.width(16.dp))
                                // The last weight field commits directly instead of moving focus.
                                TextInput(
                                    value = grams,
                                    maxLength = 3,
                                    width = 80.dp,
                                    label = stringResource(R.string.weight_gram_label),
                                    onDone = { commitValue() },
                                    focusRequester = gramsFocus,
                                    onValueChange = { grams = it }
                                )
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(24.dp))
                    // Applied after all three unit branches, so the single ceiling of 300000 holds
                    // whatever units were entered. Smaller values pass through unchanged, and a
                    // null result stays null.
                    doneCounter = doneCounter?.coerceAtMost(BigDecimal(300000.0))
                }
                "DialogGirthsSet", "DialogHeightSet", "DialogSkinfoldSet" -> {
                    // Code 1 selects the feet and inches fields. Every other code, including
                    // unknown ones, falls to centimeters and millimeters.
                    if (settings.lengthUnits == 1) {
                        // Feet, inches and tenths of an inch
                        val length = data.value?.let { BigDecimal(it) } ?: BigDecimal(0.0)
                        // Whole feet are floor(inches / 12), passed through splitDecimal. So 70
                        // inches gives "5", and a length under 12 inches leaves the field empty
                        // instead of showing "0".
                        var feet by remember {
                            mutableStateOf(
                                TextFieldValue(
                                    splitDecimal(floor(length.metersToInches(2) / 12).toInt().toString()).first
                                )
                            )
                        }
                        // Unlike the weight branches, this text is split without an isValidMeasure
                        // check.
                        val (inchesPart, inchesFractionPart) =
                            splitDecimal(length.inchesRemainder(1).toString())
                        var inches by remember { mutableStateOf(TextFieldValue(inchesPart)) }
                        var inchesFraction by remember { mutableStateOf(TextFieldValue(inchesFractionPart)) }
                        // Feet are joined as a whole number and inches together with their tenth,
                        // so "5", "10" and "2" give 5.0 and 10.2.
                        doneCounter = feetAndInchesToMeters(
                            joinDecimal(feet.text, ""),
                            joinDecimal(inches.text, inchesFraction.text)
                        )
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Bottom
                        ) {
                            val inchesFocus = remember { FocusRequester() }
                            val fractionFocus = remember { FocusRequester() }
                            // For skinfolds the feet field is hidden, but feet.text still feeds
                            // the sum above. A stored skinfold under 12 inches leaves that text
                            // empty, so it adds 0.
                            if (data.type != "DialogSkinfoldSet") {
                                TextInput(
                                    value = feet,
                                    label = stringResource(R.string.height_foots_label),
                                    imeAction = ImeAction.Next,
                                    onDone = { inchesFocus.requestFocus() },
                                    onValueChange = { feet = it }
                                )
                                Spacer(modifier = Modifier.width(24.dp))
                            }
                            TextInput(
                                value = inches,
                                label = stringResource(R.string.height_inches_label),
                                imeAction = ImeAction.Next,
                                onDone = { fractionFocus.requestFocus() },
                                focusRequester = inchesFocus,
                                onValueChange = { inches = it }
                            )
                            Text(
                                text = stringResource(R.string.decimal_delimiter),
                                modifier = Modifier.padding(horizontal = 8.dp),
                                style = MaterialTheme.typography.h5
                            )
                            // The tenth-of-an-inch field commits instead of moving focus.
                            TextInput(
                                value = inchesFraction,
                                maxLength = 1,
                                width = 56.dp,
                                onDone = { commitValue() },
                                focusRequester = fractionFocus,
                                onValueChange = { inchesFraction = it }
                            )
                        }
                    } else {
                        // Centimeters and millimeters
                        val length = data.value?.let { BigDecimal(it) } ?: BigDecimal(0.0)
                        // toHundredths supplies the centimeter text and millimetersRemainder the
                        // millimeter text. Either field starts empty when isValidInt rejects its
                        // value.
                        var centimeters by remember {
                            mutableStateOf(
                                TextFieldValue(length.toHundredths().takeIf { isValidInt(it) }?.toString() ?: "")
                            )
                        }
                        var millimeters by remember {
                            mutableStateOf(
                                TextFieldValue(length.millimetersRemainder().takeIf { isValidInt(it) }?.toString() ?: "")
                            )
                        }
                        // "175" and "5" become 175.0 and 5.0 for cmAndMmToMeters. A blank field
                        // counts as 0.
                        doneCounter = cmAndMmToMeters(joinDecimal(centimeters.text, ""), joinDecimal(millimeters.text, ""))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Bottom
                        ) {
                            val millimetersFocus = remember { FocusRequester() }
                            TextInput(
                                value = centimeters,
                                maxLength = 3,
                                width = 80.dp,
                                label = stringResource(R.string.height_cm_label),
                                imeAction = ImeAction.Next,
                                onDone = { millimetersFocus.requestFocus() },
                                onValueChange = { centimeters = it }
                            )
                            Spacer(modifier = Modifier.width(16.dp))
                            // maxLength = 1 limits the millimeter field to a single character, and
                            // this field commits the dialog.
                            TextInput(
                                value = millimeters,
                                maxLength = 1,
                                label = stringResource(R.string.height_mm_label),
                                onDone = { commitValue() },
                                focusRequester = millimetersFocus,
                                onValueChange = { millimeters = it }
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(24.dp))
                    // Clamps by type after either unit branch. Skinfolds are capped at 0.2 and
                    // girths at 1.5. Heights are forced into 1.0 to 2.5, so any smaller result,
                    // such as one from empty fields, is raised to 1.0.
                    doneCounter = doneCounter?.let { length ->
                        when (data.type) {
                            "DialogSkinfoldSet" -> length.coerceAtMost(BigDecimal(0.2))
                            "DialogHeightSet" -> length.coerceIn(BigDecimal(1.0), BigDecimal(2.5))
                            "DialogGirthsSet" -> length.coerceAtMost(BigDecimal(1.5))
                            else -> length
                        }
                    }
                }
                "DialogHeartRateSet", "DialogAgeSet" -> {
                    // Only the integer part of the stored value seeds the field. A stored "0", a
                    // blank value or null leaves it empty.
                    var number by remember { mutableStateOf(TextFieldValue(splitDecimal(data.value).first)) }
                    // The field is read as a whole number and then clamped. An empty field joins
                    // to 0.0 and becomes 6 for age or 30 for heart rate, while "999" becomes 120
                    // or 300.
                    var clamped = joinDecimal(number.text, "")
                    if (data.type == "DialogAgeSet") {
                        clamped = clamped.coerceIn(BigDecimal(6.0), BigDecimal(120.0))
                    } else if (data.type == "DialogHeartRateSet") {
                        clamped = clamped.coerceIn(BigDecimal(30.0), BigDecimal(300.0))
                    }
                    doneCounter = clamped
                    Box(
                        modifier = Modifier.fillMaxWidth().padding(top = 48.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Each type gets its own field label and a legend caption under the field.
                        // When there is no legend, a 16 dp spacer takes its place.
                        val (label, legend) = when (data.type) {
                            "DialogAgeSet" -> stringResource(R.string.calc_age_label) to stringResource(R.string.calc_age_legend)
                            "DialogHeartRateSet" -> stringResource(R.string.calc_hr_label) to stringResource(R.string.calc_hr_legend)
                            else -> null to null
                        }
                        Column {
                            TextInput(
                                value = number,
                                maxLength = 3,
                                width = 144.dp,
                                label = label,
                                onDone = { commitValue() },
                                onValueChange = { number = it }
                            )
                            if (legend != null) {
                                CaptionText(legend, highlighted = false)
                            } else {
                                Spacer(modifier = Modifier.height(16.dp))
                            }
                        }
                    }
                }
                "DialogPercentSet" -> {
                    // The value is stored as a fraction and edited as a percentage
                    val (percentPart, percentFractionPart) =
                        splitDecimal(data.value?.let { BigDecimal(it) * BigDecimal(100) }?.toString())
                    // Seeded from the split above. A stored "0.255" times 100 is "25.500", which
                    // splits into "25" and "5". Null gives two empty fields.
                    var percent by remember { mutableStateOf(TextFieldValue(percentPart)) }
                    var percentFraction by remember { mutableStateOf(TextFieldValue(percentFractionPart)) }
                    // Divides back to a fraction with four decimals, rounding toward negative
                    // infinity. "25" and "5" give 0.2550. "25" and "333" give 25.333 / 100 =
                    // 0.25333, which floors to 0.2533.
                    doneCounter = joinDecimal(percent.text, percentFraction.text)
                        .divide(BigDecimal(100), 4, RoundingMode.FLOOR)
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(top = 48.dp, bottom = 24.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Bottom
                    ) {
                        val fractionFocus = remember { FocusRequester() }
                        TextInput(
                            value = percent,
                            label = stringResource(R.string.calc_percent_label),
                            imeAction = ImeAction.Next,
                            onDone = { fractionFocus.requestFocus() },
                            onValueChange = { percent = it }
                        )
                        Text(
                            text = stringResource(R.string.decimal_delimiter),
                            modifier = Modifier.padding(horizontal = 8.dp),
                            style = MaterialTheme.typography.h5
                        )
                        TextInput(
                            value = percentFraction,
                            onDone = { commitValue() },
                            focusRequester = fractionFocus,
                            onValueChange = { percentFraction = it }
                        )
                    }
                }
                else -> Unit
            }
        }
    }
}

/**
 * Shows value in a read-only outlined field with a drop-down arrow. Tapping anywhere on it opens
 * SettingsDialog for data, and the dialog's closeAction hides it again. The shown text changes
 * only if the caller passes a new value after data.action runs.
 */
@Composable
fun InputField(value: String, hint: String, data: MeasureDialogData) {
    // Destructured state: the Boolean tells whether the dialog is shown, and the setter changes
    // it.
    val (isSettingsOpened, setSettingsShow) = remember { mutableStateOf(false) }

    Box {
        // onValueChange discards edits, so the text shown is always the value passed in.
        OutlinedTextField(
            value = value,
            onValueChange = {},
            modifier = Modifier.fillMaxWidth(),
            label = { Text(hint) },
            trailingIcon = {
                Icon(
                    painter = painterResource(R.drawable.ic_baseline_arrow_drop_down_24px),
                    contentDescription = null
                )
            }
        )
        // Transparent overlay that opens the dialog instead of letting the field be edited
        Box(
            modifier = Modifier
                .matchParentSize()
                .clickable { setSettingsShow(true) }
                .background(colorResource(R.color.fake))
        )
    }

    // The dialog is part of the composition only while the flag is true, so closing it drops its
    // remembered field state.
    if (isSettingsOpened) {
        SettingsDialog(data) { setSettingsShow(false) }
    }
}

/**
 * Shows a platform Dialog containing a Surface with the theme's large shape, and hands data and
 * the optional field content to TipContent for layout.
 */
@Composable
fun ModalDialog(
    data: DialogData,
    content: (@Composable ColumnScope.() -> Unit)? = null
) {
    // Dismissing by back press or an outside tap only calls cancelAction, which here closes without
    // reporting any value.
    Dialog(onDismissRequest = { data.cancelAction?.invoke() }) {
        Surface(shape = MaterialTheme.shapes.large) {
            TipContent(data, content)
        }
    }
}

// Builds "<int>.<fraction>", using 0 for a blank part
fun joinDecimal(intPart: String, fractionPart: String): BigDecimal {
    // A blank part is replaced by the Int 0, so ("", "5") gives "0.5" and ("12", "") gives "12.0".
    // A part that is not a plain number, such as "1.5" as intPart or text with spaces, makes the
    // BigDecimal constructor throw NumberFormatException.
    val integerPart = StringBuilder()
        .append(intPart.takeIf { it.isNotBlank() } ?: 0)
        .append('.')
        .append(fractionPart.takeIf { it.isNotBlank() } ?: 0)
        .toString()
    // The scale equals the number of fraction digits written, at least 1, so "12.0" has scale 1
    // and "7.50" has scale 2.
    return BigDecimal(integerPart)
}

// Splits a number into its integer part (empty for "0") and its fraction without trailing zeros
fun splitDecimal(source: String?): Pair<String, String> {
    // Null or blank input gives two empty strings. Only the first '.' splits the text, so "12.50"
    // gives ("12", "5"), "0.75" gives ("", "75") and "7" gives ("7", "").
    return source.takeUnless { it.isNullOrBlank() }?.let { number ->
        val split = number.split(".", limit = 2)
        // Only the exact text "0" is blanked; "00" or "-0" stay as written.
        val integerPart = split[0].takeIf { it.isNotBlank() && it != "0" } ?: ""
        // Trailing zeros are removed, so "3.0" and "3.00" both leave the fraction empty, and a
        // number without a point has no fraction.
        val fractionPart = split.takeIf { it.size > 1 }?.get(1)?.takeIf { it.isNotBlank() }?.let { part ->
                part.trimEnd('0')
            } ?: ""
        integerPart to fractionPart
    } ?: ("" to "")
}
