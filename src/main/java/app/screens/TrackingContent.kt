/*
 * Renders a scrollable form for one body-measurement entry and turns it into a saved action.
 * TrackingContent keeps three pieces of remembered state: a date, a comment and a Measures value,
 * all seeded from the passed action. Each input callback writes a copied Measures (or the date or
 * comment) back and then calls updateEditableWeight, which recomputes the flag that enables the
 * bottom button. The fields shown depend on action.type, and the weight form is further split by a
 * mass or percent input mode stored in profile settings. saveAction takes the same kinds of state
 * holders, derives values for the tracker type, writes them into the action and either adds or
 * edits it through the presenter.
 */
package app.screens

import android.content.ContextWrapper
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.coach2.AppPresenter
import app.coach2.rememberPageState
import app.dialog.MeasureDialogData
import app.measure.dialogs.AgeField
import app.measure.dialogs.CircAbdomenField
import app.measure.dialogs.CircAnkleField
import app.measure.dialogs.CircButtocksField
import app.measure.dialogs.CircChestBottomField
import app.measure.dialogs.CircChestMaxField
import app.measure.dialogs.CircChestTopField
import app.measure.dialogs.CircForearmMaxField
import app.measure.dialogs.CircHipBottomField
import app.measure.dialogs.CircHipMiddleField
import app.measure.dialogs.CircHipTopField
import app.measure.dialogs.CircKneeField
import app.measure.dialogs.CircNeckField
import app.measure.dialogs.CircShinField
import app.measure.dialogs.CircShoulderMaxField
import app.measure.dialogs.CircShoulderTopField
import app.measure.dialogs.CircWaistField
import app.measure.dialogs.CircWristField
import app.measure.dialogs.CommentField
import app.measure.dialogs.DateField
import app.measure.dialogs.FoldAbdomenField
import app.measure.dialogs.FoldAxillaField
import app.measure.dialogs.FoldBicepsField
import app.measure.dialogs.FoldCalfField
import app.measure.dialogs.FoldChestField
import app.measure.dialogs.FoldLowerbackField
import app.measure.dialogs.FoldSubscapularField
import app.measure.dialogs.FoldSuprailiacField
import app.measure.dialogs.FoldThighField
import app.measure.dialogs.FoldTricepsField
import app.measure.dialogs.GenderSelector
import app.measure.dialogs.HeightField
import app.measure.dialogs.InfoText
import app.measure.dialogs.InputField
import app.measure.dialogs.CaptionText
import app.measure.dialogs.drawButton
import app.measure.dialogs.showSwitchItem
import app.measure.dialogs.WeightField
import app.timeutil.formatWeight
import com.google.firebase.Timestamp
import java.math.BigDecimal
import java.util.Date
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.Action
import ru.mellerex.fat.burner.domain.entities.Measures
import ru.mellerex.fat.burner.domain.entities.MeasuresParams

/**
 * Form for adding or editing one tracker entry (weight, girths or skinfolds), chosen by
 * action.type. actionSection.action decides between adding and editing.
 */
@Composable
fun TrackingContent(actionSection: ActionSection,
                    presenter: AppPresenter,
                    action: Action
) {
    // The outer Box stacks two children. The scrolling Column comes first, and the button Box is
    // drawn over its bottom edge, so the button stays in view while the form scrolls.
    Box(modifier = Modifier.fillMaxSize()) {
        // A section without an edited entry adds new data
        val isNew = actionSection.action == null
        // This is read from the profile on every recomposition, not remembered. The same value
        // labels the switch and is handed to the button actions, so those actions see the setting
        // as it was at the last composition.
        val hasTrackersGlobalReference = presenter.stateHolder.getProfile().settings.hasTrackersGlobalReference

        // remember has no keys, so the date is seeded once from the action's timestamp, or from
        // the current time when there is none. Later changes to action do not reset it.
        val date = remember { mutableStateOf((action.timestamp ?: Timestamp.now()).toDate()) }
        // This is null when the action has no params or no comment. The comment field shows that
        // as an empty string.
        val comment = remember { mutableStateOf(action.params?.comment) }
        // Only MeasuresParams carry measures; any other params type, or null params, starts the
        // form from an empty Measures(). Input callbacks replace this value with a copy rather
        // than mutating it, and that replacement is what triggers recomposition of the fields.
        val measures = remember {
            val mParams = if(action.params is MeasuresParams) {
                action.params as MeasuresParams
            }else {
                null
            }

            mutableStateOf(
                mParams?.measures ?: Measures()
            )
        }

        // Editing an existing entry stays disabled until something changes
        val editableWeight = remember { mutableStateOf( if (isNew) isWeightValid(action, measures) else false ) }

        // The whole form scrolls as one column. Its scroll state comes from rememberPageState for
        // this actionSection.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberPageState(actionSection))
        ) {
            // The header picture is chosen by tracker type, and any type other than weight or
            // girths falls back to the skinfolds image. aspectRatio(3f) makes it a third as tall
            // as it is wide: for example, 360dp wide gives 120dp tall. Crop trims the picture to
            // fill that box.
            Image(
                painter = painterResource(
                    when (action.type) {
                        "tracker_weight" -> R.drawable.weighing
                        "tracker_girths" -> R.drawable.girths
                        else -> R.drawable.skinfolds
                    }
                ),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().aspectRatio(3f),
                contentScale = ContentScale.Crop
            )
            // The global-reference switch and the optional-info note appear only when adding.
            // Editing an existing entry shows neither.
            if (isNew) {
                // Toggling stores a copy of the profile settings with the new flag through
                // stateHolder.setSettings. The form keeps no copy of the flag of its own; it only
                // has the value read at the top of this composable.
                showSwitchItem(
                    stringResource(R.string.tracking_is_global_reference_label),
                    stringResource(
                        if (hasTrackersGlobalReference) R.string.tracking_is_global_reference_text_on
                        else R.string.tracking_is_global_reference_text_off
                    ),
                    true,
                    checked = hasTrackersGlobalReference,
                    action = { checked ->
                        val userData = presenter.stateHolder
                        userData.setSettings(
                            userData.getProfile().settings.copy(hasTrackersGlobalReference = checked)
                        )
                    }
                )
                Text(
                    stringResource(R.string.tracking_optional_info_text),
                    modifier = Modifier
                        .background(colorResource(R.color.background))
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    style = MaterialTheme.typography.body2
                )
                Divider()
            }

            // The extra 64dp of bottom padding leaves room below the last field. This lets it
            // scroll clear of the button overlay, which is aligned to the bottom of the outer Box.
            Column(modifier = Modifier.padding(16.dp).padding(bottom = 64.dp)) {
                // These are the primary fields for each tracker type. Each input callback follows
                // the same two steps: replace measures with a copy holding the new value, then
                // call updateEditableWeight so the button's enabled state follows the edit. An
                // unknown type shows no primary fields.
                when (action.type) {
                    "tracker_weight" -> {
                        CaptionText(stringResource(R.string.tracking_primary_label))
                        // For the weight tracker, this is the only field that can change the
                        // enabled rule. A null weight disables the button, and any non-null weight
                        // enables it.
                        WeightField(measures.value.weight, false) {
                            measures.value = measures.value.copy(weight = it)
                            updateEditableWeight(measures, editableWeight, action)
                        }
                    }
                    "tracker_girths" -> {
                        // Girths are grouped under arm, chest and leg captions, and each field
                        // writes one circ property of Measures. For this type the enabled rule is
                        // always true, so any edit here enables saving, even on an existing entry.
                        CaptionText(stringResource(R.string.calc_body_arms))
                        CircWristField(measures.value.circWrist, false) {
                            measures.value = measures.value.copy(circWrist = it)
                            updateEditableWeight(measures, editableWeight, action)
                        }
                        CircForearmMaxField(measures.value.circForearmMax, false) {
                            measures.value = measures.value.copy(circForearmMax = it)
                            updateEditableWeight(measures, editableWeight, action)
                        }
                        CircShoulderMaxField(measures.value.circShoulderMax, false) {
                            measures.value = measures.value.copy(circShoulderMax = it)
                            updateEditableWeight(measures, editableWeight, action)
                        }
                        CircShoulderTopField(measures.value.circShoulderTop, false) {
                            measures.value = measures.value.copy(circShoulderTop = it)
                            updateEditableWeight(measures, editableWeight, action)
                        }
                        CaptionText(stringResource(R.string.calc_body_chest))
                        CircNeckField(measures.value.circNeck, false) {
                            measures.value = measures.value.copy(circNeck = it)
                            updateEditableWeight(measures, editableWeight, action)
                        }
                        CircChestMaxField(measures.value.circChestMax, false) {
                            measures.value = measures.value.copy(circChestMax = it)
                            updateEditableWeight(measures, editableWeight, action)
                        }
                        CircChestTopField(measures.value.circChestTop, false) {
                            measures.value = measures.value.copy(circChestTop = it)
                            updateEditableWeight(measures, editableWeight, action)
                        }
                        CircChestBottomField(measures.value.circChestBottom, false) {
                            measures.value = measures.value.copy(circChestBottom = it)
                            updateEditableWeight(measures, editableWeight, action)
                        }
                        CircWaistField(measures.value.circWaist, false) {
                            measures.value = measures.value.copy(circWaist = it)
                            updateEditableWeight(measures, editableWeight, action)
                        }
                        CircAbdomenField(measures.value.circAbdomen, false) {
                            measures.value = measures.value.copy(circAbdomen = it)
                            updateEditableWeight(measures, editableWeight, action)
                        }
                        CaptionText(stringResource(R.string.calc_body_legs))
                        CircButtocksField(measures.value.circButtocks, false) {
                            measures.value = measures.value.copy(circButtocks = it)
                            updateEditableWeight(measures, editableWeight, action)
                        }
                        CircHipTopField(measures.value.circHipTop, false) {
                            measures.value = measures.value.copy(circHipTop = it)
                            updateEditableWeight(measures, editableWeight, action)
                        }
                        CircHipMiddleField(measures.value.circHipMiddle, false) {
                            measures.value = measures.value.copy(circHipMiddle = it)
                            updateEditableWeight(measures, editableWeight, action)
                        }
                        CircHipBottomField(measures.value.circHipBottom, false) {
                            measures.value = measures.value.copy(circHipBottom = it)
                            updateEditableWeight(measures, editableWeight, action)
                        }
                        CircKneeField(measures.value.circKnee, false) {
                            measures.value = measures.value.copy(circKnee = it)
                            updateEditableWeight(measures, editableWeight, action)
                        }
                        CircShinField(measures.value.circShin, false) {
                            measures.value = measures.value.copy(circShin = it)
                            updateEditableWeight(measures, editableWeight, action)
                        }
                        CircAnkleField(measures.value.circAnkle, false) {
                            measures.value = measures.value.copy(circAnkle = it)
                            updateEditableWeight(measures, editableWeight, action)
                        }
                    }
                    "tracker_skinfolds" -> {
                        // Skinfolds start with a gender choice, because the body drawing below
                        // depends on it.
                        CaptionText(stringResource(R.string.calc_sex_hint))
                        // A separate remembered copy of the gender drives the drawing. It is
                        // seeded once from measures, and the selector callback keeps both this
                        // state and measures in step.
                        val gender = remember { mutableStateOf(measures.value.gender) }
                        GenderSelector(gender.value, false) {
                            gender.value = it
                            measures.value = measures.value.copy(gender = it)
                            updateEditableWeight(measures, editableWeight, action)
                        }
                        // gender.value > 0 picks the male drawing, and zero or below picks the
                        // female one; for example, 1 gives folds_male and 0 gives folds_female.
                        // The tint blends the picture with the background colour. In dark theme,
                        // Lighten keeps the lighter of each pixel and the background. In light
                        // theme, Darken keeps the darker. Either way, areas that cross the
                        // background colour take that colour.
                        Image(
                            painter = painterResource(
                                if (gender.value > 0) R.drawable.folds_male else R.drawable.folds_female
                            ),
                            contentDescription = null,
                            modifier = Modifier.fillMaxWidth(),
                            contentScale = ContentScale.FillWidth,
                            colorFilter = ColorFilter.tint(
                                MaterialTheme.colors.background,
                                if (isSystemInDarkTheme()) BlendMode.Lighten else BlendMode.Darken
                            )
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        CaptionText(stringResource(R.string.calc_body_arms))
                        // The skinfold fields each write one fold property. For this type they
                        // leave the enabled rule at true.
                        FoldBicepsField(measures.value.foldBiceps, false) {
                            measures.value = measures.value.copy(foldBiceps = it)
                            updateEditableWeight(measures, editableWeight, action)
                        }
                        FoldTricepsField(measures.value.foldTriceps, false) {
                            measures.value = measures.value.copy(foldTriceps = it)
                            updateEditableWeight(measures, editableWeight, action)
                        }
                        CaptionText(stringResource(R.string.calc_body_chest))
                        FoldChestField(measures.value.foldChest, false) {
                            measures.value = measures.value.copy(foldChest = it)
                            updateEditableWeight(measures, editableWeight, action)
                        }
                        FoldAxillaField(measures.value.foldAxilla, false) {
                            measures.value = measures.value.copy(foldAxilla = it)
                            updateEditableWeight(measures, editableWeight, action)
                        }
                        FoldAbdomenField(measures.value.foldAbdomen, false) {
                            measures.value = measures.value.copy(foldAbdomen = it)
                            updateEditableWeight(measures, editableWeight, action)
                        }
                        FoldSuprailiacField(measures.value.foldSuprailiac, false) {
                            measures.value = measures.value.copy(foldSuprailiac = it)
                            updateEditableWeight(measures, editableWeight, action)
                        }
                        FoldSubscapularField(measures.value.foldSubscapular, false) {
                            measures.value = measures.value.copy(foldSubscapular = it)
                            updateEditableWeight(measures, editableWeight, action)
                        }
                        FoldLowerbackField(measures.value.foldLowerback, false) {
                            measures.value = measures.value.copy(foldLowerback = it)
                            updateEditableWeight(measures, editableWeight, action)
                        }
                        CaptionText(stringResource(R.string.calc_body_legs))
                        FoldThighField(measures.value.foldThigh, false) {
                            measures.value = measures.value.copy(foldThigh = it)
                            updateEditableWeight(measures, editableWeight, action)
                        }
                        FoldCalfField(measures.value.foldCalf, false) {
                            measures.value = measures.value.copy(foldCalf = it)
                            updateEditableWeight(measures, editableWeight, action)
                        }
                    }
                    else -> {}
                }

                // Everything below the type-specific block is shown for every tracker type,
                // including unknown ones.
                Spacer(modifier = Modifier.height(16.dp))
                CaptionText(stringResource(R.string.tracking_system_label))
                // This runs on each recomposition and sets the shared calendar of
                // presenter.formatter to the displayed date. Anything that reads that calendar
                // afterwards sees this date.
                presenter.formatter.calendar.time = date.value
                // A new date only replaces the date state. updateEditableWeight is still called so
                // that, when editing an existing entry, changing just the date enables the button.
                DateField(date.value) {
                    date.value = it
                    updateEditableWeight(measures, editableWeight, action)
                }
                Spacer(modifier = Modifier.height(16.dp))
                // A null comment is shown as an empty string. The callback stores the field's
                // value as given.
                CommentField(comment.value ?: "") {
                    comment.value = it
                    updateEditableWeight(measures, editableWeight, action)
                }
                Spacer(modifier = Modifier.height(16.dp))
                CaptionText(stringResource(R.string.tracking_ext_label))

                // The optional inputs differ by type, each preceded by its own explanatory text:
                // fatExtAltText for skinfolds, fatExtText for girths and weightExtText for weight.
                // An unknown type shows only the caption above.
                when (action.type) {
                    "tracker_skinfolds" -> {
                        // The explanatory text is drawn at medium content alpha so it reads as
                        // secondary to the inputs.
                        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                            ResultComposables.fatExtAltText()
                        }
                        Spacer(modifier = Modifier.height(16.dp))
                        // Skinfolds ask only for age here, since gender was already chosen at the
                        // top of the form.
                        AgeField(measures.value.age, false) {
                            measures.value = measures.value.copy(age = it)
                            updateEditableWeight(measures, editableWeight, action)
                        }
                    }
                    "tracker_girths" -> {
                        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                            ResultComposables.fatExtText()
                        }
                        Spacer(modifier = Modifier.height(16.dp))
                        // The girths tracker collects height, weight, age and gender as extra
                        // inputs. Weight is optional here because the enabled rule ignores it for
                        // this type.
                        HeightField(measures.value.height, false) {
                            measures.value = measures.value.copy(height = it)
                            updateEditableWeight(measures, editableWeight, action)
                        }
                        WeightField(measures.value.weight, false) {
                            measures.value = measures.value.copy(weight = it)
                            updateEditableWeight(measures, editableWeight, action)
                        }
                        AgeField(measures.value.age, false) {
                            measures.value = measures.value.copy(age = it)
                            updateEditableWeight(measures, editableWeight, action)
                        }
                        CaptionText(stringResource(R.string.calc_sex_hint))
                        // Unlike the skinfolds selector, this one reads gender straight from
                        // measures, with no separate remembered state.
                        GenderSelector(measures.value.gender, false) {
                            measures.value = measures.value.copy(gender = it)
                            updateEditableWeight(measures, editableWeight, action)
                        }
                    }
                    "tracker_weight" -> {
                        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                            ResultComposables.weightExtText()
                        }
                        Spacer(modifier = Modifier.height(16.dp))
                        // The input mode is read from profile settings on each recomposition and
                        // is not remembered locally. setWeightTrackerInputMode writes this same
                        // setting.
                        val weightTrackerInputMode =
                            presenter.stateHolder.getProfile().settings.weightTracker.weightTrackerInputMode
                        // The mode value doubles as the selected tab index, so mode 0 selects the
                        // first tab and mode 1 the second.
                        TabRow(
                            selectedTabIndex = weightTrackerInputMode,
                            modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp),
                            backgroundColor = MaterialTheme.colors.background
                        ) {
                            // ModeTabsContent returns a composable lambda, which is invoked here
                            // as the TabRow's content.
                            ModeTabsContent(weightTrackerInputMode, presenter)()
                        }
                        // Mode 1 shows the five body components as masses; every other mode shows
                        // them as percentages. The two sets write separate Measures properties, so
                        // switching modes hides the other set's values but does not clear them.
                        if (weightTrackerInputMode == 1) {
                            // Each InputField receives three things: the formatted current value,
                            // a hint, and a MeasureDialogData holding the raw value, a dialog tag
                            // and an action. The action copies the chosen value into measures and
                            // re-runs the enabled check.
                            InputField(
                                formatMassText(measures.value.fatMass, presenter),
                                stringResource(R.string.tracking_weight_ext_mass_fat_hint),
                                MeasureDialogData(
                                    measures.value.fatMass,
                                    "DialogMassSet",
                                    stringResource(R.string.tracking_weight_ext_mass_fat_hint),
                                    action = {
                                        measures.value = measures.value.copy(fatMass = it)
                                        updateEditableWeight(measures, editableWeight, action)
                                    }
                                )
                            )
                            InfoText(stringResource(R.string.tracking_weight_ext_mass_mess))
                            InputField(
                                formatMassText(measures.value.waterMass, presenter),
                                stringResource(R.string.tracking_weight_ext_mass_water_hint),
                                MeasureDialogData(
                                    measures.value.waterMass,
                                    "DialogMassSet",
                                    stringResource(R.string.tracking_weight_ext_mass_water_hint),
                                    action = {
                                        measures.value = measures.value.copy(waterMass = it)
                                        updateEditableWeight(measures, editableWeight, action)
                                    }
                                )
                            )
                            InfoText(stringResource(R.string.tracking_weight_ext_mass_mess))
                            InputField(
                                formatMassText(measures.value.muscleMass, presenter),
                                stringResource(R.string.tracking_weight_ext_mass_muscles_hint),
                                MeasureDialogData(
                                    measures.value.muscleMass,
                                    "DialogMassSet",
                                    stringResource(R.string.tracking_weight_ext_mass_muscles_hint),
                                    action = {
                                        measures.value = measures.value.copy(muscleMass = it)
                                        updateEditableWeight(measures, editableWeight, action)
                                    }
                                )
                            )
                            InfoText(stringResource(R.string.tracking_weight_ext_mass_mess))
                            InputField(
                                formatMassText(measures.value.boneMass, presenter),
                                stringResource(R.string.tracking_weight_ext_mass_bones_hint),
                                MeasureDialogData(
                                    measures.value.boneMass,
                                    "DialogMassSet",
                                    stringResource(R.string.tracking_weight_ext_mass_bones_hint),
                                    action = {
                                        measures.value = measures.value.copy(boneMass = it)
                                        updateEditableWeight(measures, editableWeight, action)
                                    }
                                )
                            )
                            InfoText(stringResource(R.string.tracking_weight_ext_mass_mess))
                            InputField(
                                formatMassText(measures.value.visceralMass, presenter),
                                stringResource(R.string.tracking_weight_ext_mass_visceral_hint),
                                MeasureDialogData(
                                    measures.value.visceralMass,
                                    "DialogMassSet",
                                    stringResource(R.string.tracking_weight_ext_mass_visceral_hint),
                                    action = {
                                        measures.value = measures.value.copy(visceralMass = it)
                                        updateEditableWeight(measures, editableWeight, action)
                                    }
                                )
                            )
                            InfoText(stringResource(R.string.tracking_weight_ext_mass_mess))
                        } else {
                            // Percent inputs use formatPercentText, which leaves a null value
                            // blank, and pass the DialogPercentSet tag instead of DialogMassSet.
                            InputField(
                                formatPercentText(measures.value.fatPercent, presenter),
                                stringResource(R.string.tracking_weight_ext_percent_fat_hint),
                                MeasureDialogData(
                                    measures.value.fatPercent,
                                    "DialogPercentSet",
                                    stringResource(R.string.tracking_weight_ext_percent_fat_hint),
                                    action = {
                                        measures.value = measures.value.copy(fatPercent = it)
                                        updateEditableWeight(measures, editableWeight, action)
                                    }
                                )
                            )
                            InfoText(stringResource(R.string.tracking_weight_ext_percent_mess))
                            InputField(
                                formatPercentText(measures.value.waterPercent, presenter),
                                stringResource(R.string.tracking_weight_ext_percent_water_hint),
                                MeasureDialogData(
                                    measures.value.waterPercent,
                                    "DialogPercentSet",
                                    stringResource(R.string.tracking_weight_ext_percent_water_hint),
                                    action = {
                                        measures.value = measures.value.copy(waterPercent = it)
                                        updateEditableWeight(measures, editableWeight, action)
                                    }
                                )
                            )
                            InfoText(stringResource(R.string.tracking_weight_ext_percent_mess))
                            InputField(
                                formatPercentText(measures.value.musclePercent, presenter),
                                stringResource(R.string.tracking_weight_ext_percent_muscles_hint),
                                MeasureDialogData(
                                    measures.value.musclePercent,
                                    "DialogPercentSet",
                                    stringResource(R.string.tracking_weight_ext_percent_muscles_hint),
                                    action = {
                                        measures.value = measures.value.copy(musclePercent = it)
                                        updateEditableWeight(measures, editableWeight, action)
                                    }
                                )
                            )
                            InfoText(stringResource(R.string.tracking_weight_ext_percent_mess))
                            InputField(
                                formatPercentText(measures.value.bonePercent, presenter),
                                stringResource(R.string.tracking_weight_ext_percent_bones_hint),
                                MeasureDialogData(
                                    measures.value.bonePercent,
                                    "DialogPercentSet",
                                    stringResource(R.string.tracking_weight_ext_percent_bones_hint),
                                    action = {
                                        measures.value = measures.value.copy(bonePercent = it)
                                        updateEditableWeight(measures, editableWeight, action)
                                    }
                                )
                            )
                            InfoText(stringResource(R.string.tracking_weight_ext_percent_mess))
                            InputField(
                                formatPercentText(measures.value.visceralPercent, presenter),
                                stringResource(R.string.tracking_weight_ext_percent_visceral_hint),
                                MeasureDialogData(
                                    measures.value.visceralPercent,
                                    "DialogPercentSet",
                                    stringResource(R.string.tracking_weight_ext_percent_visceral_hint),
                                    action = {
                                        measures.value = measures.value.copy(visceralPercent = it)
                                        updateEditableWeight(measures, editableWeight, action)
                                    }
                                )
                            )
                            InfoText(stringResource(R.string.tracking_weight_ext_percent_mess))
                        }
                        // A second group of general inputs follows, for the weight tracker only.
                        Spacer(modifier = Modifier.height(16.dp))
                        CaptionText(stringResource(R.string.tracking_other_label))
                        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                            ResultComposables.weightOtherText()
                        }
                        Spacer(modifier = Modifier.height(16.dp))
                        // Height, wrist girth, age and gender are stored on the same Measures
                        // object that saveAction passes through withBmi and withPerfectWeight.
                        HeightField(measures.value.height, false) {
                            measures.value = measures.value.copy(height = it)
                            updateEditableWeight(measures, editableWeight, action)
                        }
                        CircWristField(measures.value.circWrist, false) {
                            measures.value = measures.value.copy(circWrist = it)
                            updateEditableWeight(measures, editableWeight, action)
                        }
                        AgeField(measures.value.age, false) {
                            measures.value = measures.value.copy(age = it)
                            updateEditableWeight(measures, editableWeight, action)
                        }
                        CaptionText(stringResource(R.string.calc_sex_hint))
                        GenderSelector(measures.value.gender, false) {
                            measures.value = measures.value.copy(gender = it)
                            updateEditableWeight(measures, editableWeight, action)
                        }
                    }
                    else -> {}
                }
            }
        }

        // This is the button bar drawn over the bottom of the form. Its vertical gradient runs
        // from transparent to the background colour, fading the content that scrolls under it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Brush.verticalGradient(listOf(Color.Transparent, MaterialTheme.colors.background)))
                .padding(12.dp)
                .align(Alignment.BottomCenter),
            contentAlignment = Alignment.Center
        ) {
            // Adding uses AddChangesAction, and editing uses SaveChangesAction with a done icon.
            // Both receive the same state holders and flags, and in both cases editableWeight
            // decides whether the button is enabled.
            if (isNew) {
                drawButton(stringResource(R.string.add_data_label), enabled = editableWeight.value,
                    onClick = AddChangesAction(editableWeight, date, comment, measures, action, presenter, isNew,
                        hasTrackersGlobalReference))
            } else {
                drawButton(
                    stringResource(R.string.save_changes_label),
                    enabled = editableWeight.value,
                    icon = painterResource(R.drawable.ic_baseline_done_24px),
                    onClick = SaveChangesAction(editableWeight, date, comment, measures, action, presenter, isNew,
                        hasTrackersGlobalReference)
                )
            }
        }
    }
}

// The weight tracker needs a weight before the entry can be saved
private fun isWeightValid(action: Action, measures: MutableState<Measures>): Boolean =
    action.type != "tracker_weight" || measures.value.weight != null

/**
 * Recomputes the button-enabled flag after an edit, using the same rule as isWeightValid: the
 * result is false only for a weight tracker whose weight is null. For example, type tracker_girths
 * gives true whatever was entered, while tracker_weight with a null weight gives false. The two
 * rules must stay identical, or a new form could open enabled and become disabled on its first
 * edit. measures is only read here.
 */
internal fun updateEditableWeight(
    measures: MutableState<Measures>,
    editableWeight: MutableState<Boolean>,
    action: Action
) {
    editableWeight.value = action.type != "tracker_weight" || measures.value.weight != null
}

/**
 * Stores a new weight input mode. It copies the settings and their nested weightTracker with only
 * weightTrackerInputMode changed, then passes the result to setSettings. The weight form reads
 * this value both as its tab index and as the mass-or-percent switch.
 */
internal fun setWeightTrackerInputMode(mode: Int, presenter: AppPresenter) {
    val userData = presenter.stateHolder
    userData.setSettings(
        userData.getProfile().settings.copy(
            weightTracker = userData.getProfile().settings.weightTracker.copy(weightTrackerInputMode = mode)
        )
    )
}

/**
 * Formats a stored mass string in the user's chosen mass units, through formatWeight and the
 * shared decimal format. formatWeight decides how a null value appears.
 */
private fun formatMassText(value: String?, presenter: AppPresenter): String {
    val context = presenter.context
    val massUnits = presenter.stateHolder.getProfile().settings.massUnits
    val format = presenter.formatter.decimalFormat
    // formatWeight takes a ContextWrapper, so presenter.context must be one (Activity and
    // Application both are), or the cast throws ClassCastException.
    return formatWeight(context as ContextWrapper, massUnits, value, format)
}

/**
 * A null value gives an empty string. Otherwise the string is parsed with BigDecimal, converted to
 * Double and formatted with the shared percentFormat; for example, "12.5" becomes
 * percentFormat.format(12.5). A string that BigDecimal cannot parse throws NumberFormatException,
 * so stored percent values must be plain decimal text.
 */
private fun formatPercentText(value: String?, presenter: AppPresenter): String =
    value?.let { presenter.formatter.percentFormat.format(BigDecimal(it).toDouble()) } ?: ""

/**
 * Writes the form state into action and stores it. Nothing happens unless editableWeight is true,
 * and the flag is set back to false at the end. A second call without a new edit therefore does
 * nothing, and the button bound to that flag goes disabled.
 */
internal fun saveAction(
    editableWeight: MutableState<Boolean>,
    date: MutableState<Date>,
    comment: MutableState<String?>,
    measures: MutableState<Measures>,
    action: Action,
    presenter: AppPresenter,
    isNew: Boolean,
    hasTrackersGlobalReference: Boolean
) {
    if (editableWeight.value) {
        // The timestamp is set directly on action, before the params are built.
        action.timestamp = Timestamp(date.value)
        // Existing MeasuresParams are copied, or a fresh instance is made when the action had no
        // params or params of another type. The comment, measures and amount are then written to
        // this new object, and action.params keeps its old value until the assignment below.
        val params = ((action.params as? MeasuresParams) ?: MeasuresParams()).copy()
        params.comment = comment.value
        // amount and result are each assigned exactly once in every branch, which lets them be
        // vals. An unknown type keeps the measures unchanged, with an amount of 0.
        val amount: Int
        val result: Measures
        // Derived values are computed for the tracker type before saving
        when (action.type) {
            "tracker_weight" -> {
                amount = measures.value.weightParamsAmount
                // withBmi runs first, and withPerfectWeight is applied to its result.
                result = measures.value.withBmi().withPerfectWeight()
            }
            "tracker_girths" -> {
                amount = measures.value.girthsAmount
                result = measures.value.withFatPercentByGirths()
            }
            "tracker_skinfolds" -> {
                amount = measures.value.skinfoldsAmount
                result = measures.value.withFatPercentBySkinfolds()
            }
            else -> {
                result = measures.value
                amount = 0
            }
        }
        // The stored measures are the derived result, not the raw form value.
        params.measures = result
        params.amount = amount
        action.params = params
        // New entries go through stateHolder.addAction, and existing ones through
        // presenter.presenter.editAction. isNew is the same value the form computed from
        // actionSection.
        if (isNew) {
            presenter.stateHolder.addAction(action)
        } else {
            presenter.presenter.editAction(action)
        }
        // Reference measures are updated only for new entries, and only while the global-reference
        // setting was on at composition time. That call receives measures.value as entered.
        if (isNew && hasTrackersGlobalReference) {
            presenter.stateHolder.updateReferenceMeasures(measures.value)
        }
        editableWeight.value = false
    }
}
