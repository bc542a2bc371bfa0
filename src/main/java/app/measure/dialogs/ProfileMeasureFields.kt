/*
 * Binds each measure field to the current profile. Every public field reads its value from the
 * profile's measures. When its dialog applies a value, the field writes back a copy of the
 * measures with only that property replaced. ProfileMeasure is the shared path: it takes the state
 * holder from presenterLocal, runs the field with the measures as receiver, and gives it a save
 * function. The public functions have the same names as the fields in TrackerFields. Inside each
 * lambda, the call with arguments resolves to the TrackerFields overload, with readOnly set to
 * false.
 */
package app.measure.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import app.coach2.presenterLocal
import app.dialog.MeasureDialogData
import java.math.BigDecimal
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.Measures

/**
 * Runs a field on the measures of the user's profile; the value applied in the field's dialog is
 * saved to the profile at once.
 */
@Composable
private fun ProfileMeasure(field: @Composable Measures.(save: (Measures.() -> Measures) -> Unit) -> Unit) {
    val stateHolder = presenterLocal.current.stateHolder
    // The field is drawn from the profile as read now. Save reads the profile again when it is
    // called, so each update is applied to the measures the profile holds at that moment, not to
    // the ones captured when the field was drawn.
    stateHolder.getProfile().measures.field { update ->
        stateHolder.setMeasures(stateHolder.getProfile().measures.update())
    }
}

/**
 * A heart rate in beats per minute, titled by its hint in the dialog.
 */
@Composable
private fun HeartRateField(value: Int?, hint: Int, onChange: (Int?) -> Unit) {
    // The hint text is used both as the field label and as the dialog title.
    val label = stringResource(hint)
    // A set rate is shown through the bpm plural, with the count picking the plural form and also
    // filling the number. An unset rate shows an empty field.
    val text = value?.let { pluralStringResource(R.plurals.bpm_plurals, it, it) } ?: ""
    // DialogHeartRateSet selects the heart-rate dialog. The current rate goes in as text, or null
    // when unset.
    InputField(text, label, MeasureDialogData(value?.toString(), "DialogHeartRateSet", label) {
        // The dialog returns a decimal string. BigDecimal then toInt drops any fraction, so 72.9
        // is stored as 72, and null clears the rate.
        onChange(it?.let { rate -> BigDecimal(rate).toInt() })
    })
}

/**
 * Each field below follows the same pattern: the profile's property goes in, and the new value is
 * saved by copying the measures with only that property set.
 */
@Composable
fun HeightField() = ProfileMeasure { save -> HeightField(height, false) { save { copy(height = it) } } }

@Composable
fun WeightField() = ProfileMeasure { save -> WeightField(weight, false) { save { copy(weight = it) } } }

@Composable
fun AgeField() = ProfileMeasure { save -> AgeField(age, false) { save { copy(age = it) } } }

/**
 * The saved gender is whatever code indexToSortDirection gives for the label the user picked.
 */
@Composable
fun GenderSelector() = ProfileMeasure { save -> GenderSelector(gender, false) { save { copy(gender = it) } } }

/**
 * Resting and threshold rates use the local HeartRateField, each titled by its own hint.
 */
@Composable
fun HeartRateRestField() =
    ProfileMeasure { save -> HeartRateField(restRate, R.string.calc_hr_rest_hint) { save { copy(restRate = it) } } }

@Composable
fun HeartRateThresholdField() =
    ProfileMeasure { save -> HeartRateField(thrRate, R.string.calc_hr_thr_hint) { save { copy(thrRate = it) } } }

/**
 * The girth fields from here to the ankle follow the same pattern, each saving into the property
 * it reads.
 */
@Composable
fun CircNeckField() = ProfileMeasure { save -> CircNeckField(circNeck, false) { save { copy(circNeck = it) } } }

@Composable
fun CircChestMaxField() =
    ProfileMeasure { save -> CircChestMaxField(circChestMax, false) { save { copy(circChestMax = it) } } }

@Composable
fun CircChestTopField() =
    ProfileMeasure { save -> CircChestTopField(circChestTop, false) { save { copy(circChestTop = it) } } }

@Composable
fun CircChestBottomField() =
    ProfileMeasure { save -> CircChestBottomField(circChestBottom, false) { save { copy(circChestBottom = it) } } }

@Composable
fun CircWaistField() = ProfileMeasure { save -> CircWaistField(circWaist, false) { save { copy(circWaist = it) } } }

@Composable
fun CircAbdomenField() =
    ProfileMeasure { save -> CircAbdomenField(circAbdomen, false) { save { copy(circAbdomen = it) } } }

@Composable
fun CircButtocksField() =
    ProfileMeasure { save -> CircButtocksField(circButtocks, false) { save { copy(circButtocks = it) } } }

@Composable
fun CircShoulderTopField() =
    ProfileMeasure { save -> CircShoulderTopField(circShoulderTop, false) { save { copy(circShoulderTop = it) } } }

@Composable
fun CircShoulderMaxField() =
    ProfileMeasure { save -> CircShoulderMaxField(circShoulderMax, false) { save { copy(circShoulderMax = it) } } }

@Composable
fun CircForearmMaxField() =
    ProfileMeasure { save -> CircForearmMaxField(circForearmMax, false) { save { copy(circForearmMax = it) } } }

@Composable
fun CircWristField() = ProfileMeasure { save -> CircWristField(circWrist, false) { save { copy(circWrist = it) } } }

@Composable
fun CircHipTopField() = ProfileMeasure { save -> CircHipTopField(circHipTop, false) { save { copy(circHipTop = it) } } }

@Composable
fun CircHipMiddleField() =
    ProfileMeasure { save -> CircHipMiddleField(circHipMiddle, false) { save { copy(circHipMiddle = it) } } }

@Composable
fun CircHipBottomField() =
    ProfileMeasure { save -> CircHipBottomField(circHipBottom, false) { save { copy(circHipBottom = it) } } }

@Composable
fun CircKneeField() = ProfileMeasure { save -> CircKneeField(circKnee, false) { save { copy(circKnee = it) } } }

@Composable
fun CircShinField() = ProfileMeasure { save -> CircShinField(circShin, false) { save { copy(circShin = it) } } }

@Composable
fun CircAnkleField() = ProfileMeasure { save -> CircAnkleField(circAnkle, false) { save { copy(circAnkle = it) } } }

/**
 * The skinfold fields from here to the lower back follow the same pattern.
 */
@Composable
fun FoldTricepsField() =
    ProfileMeasure { save -> FoldTricepsField(foldTriceps, false) { save { copy(foldTriceps = it) } } }

@Composable
fun FoldBicepsField() = ProfileMeasure { save -> FoldBicepsField(foldBiceps, false) { save { copy(foldBiceps = it) } } }

@Composable
fun FoldChestField() = ProfileMeasure { save -> FoldChestField(foldChest, false) { save { copy(foldChest = it) } } }

@Composable
fun FoldAxillaField() = ProfileMeasure { save -> FoldAxillaField(foldAxilla, false) { save { copy(foldAxilla = it) } } }

@Composable
fun FoldSubscapularField() =
    ProfileMeasure { save -> FoldSubscapularField(foldSubscapular, false) { save { copy(foldSubscapular = it) } } }

@Composable
fun FoldAbdomenField() =
    ProfileMeasure { save -> FoldAbdomenField(foldAbdomen, false) { save { copy(foldAbdomen = it) } } }

@Composable
fun FoldSuprailiacField() =
    ProfileMeasure { save -> FoldSuprailiacField(foldSuprailiac, false) { save { copy(foldSuprailiac = it) } } }

@Composable
fun FoldThighField() = ProfileMeasure { save -> FoldThighField(foldThigh, false) { save { copy(foldThigh = it) } } }

@Composable
fun FoldCalfField() = ProfileMeasure { save -> FoldCalfField(foldCalf, false) { save { copy(foldCalf = it) } } }

@Composable
fun FoldLowerbackField() =
    ProfileMeasure { save -> FoldLowerbackField(foldLowerback, false) { save { copy(foldLowerback = it) } } }
