/*
 * The weight screen passes the summary history and a weight chart controller to the shared
 * TrackerScreen, plus a summary made of up to three cards: the latest weight, the goal and the
 * ideal weight. It also passes a settings block with an editable goal field and switches for the
 * reference lines and body-composition series. Values are formatted with the presenter's decimal
 * format in the profile's mass units. Switch handlers are built from the save handler and the
 * settings snapshot read in this composition.
 */
package app.screens

import android.content.ContextWrapper
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.coach2.presenterLocal
import app.coach2.splitFirstWord
import app.dialog.MeasureDialogData
import app.measure.dialogs.InputField
import app.timeutil.formatWeight
import chart.ViewState
import java.math.BigDecimal
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.MeasuresParams

/**
 * The weight tracker: the latest weight with the goal and the ideal weight, the weight charts and
 * the choice of reference lines and body parts they show.
 */
@Composable
fun WeightTrackerScreen(screenData: DescriptionScreenData) {
    val presenter = presenterLocal.current
    // Keyed on the presenter, so the chart controller survives recompositions.
    val controller = remember(presenter) { ViewState(presenter) }
    val data = presenter.stateHolder.getSummary()
    val settings = presenter.stateHolder.getProfile().settings
    val sets = settings.weightTracker
    val save = WeightTrackerSetsSaver(presenter)
    // The presenter's context must be a ContextWrapper, or this cast throws a ClassCastException.
    val context = presenter.context as ContextWrapper
    val format = presenter.formatter.decimalFormat
    // Each tap of the add button builds a new ActionRow screen.
    TrackerScreen(screenData, controller, data.history, { ActionRow() }, summary = {
        // The history is newest first, so the first entry holds the current values.
        val measures = (data.history.firstOrNull()?.action?.params as? MeasuresParams)?.measures
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            TrackerCard(stringResource(R.string.tracking_track_weight)) {
                val weight = measures?.weight
                if (weight != null) {
                    // The formatted weight is split into a value and a unit so the number is shown
                    // as the label and the unit as the sublabel.
                    val (value, unit) = splitFirstWord(formatWeight(context, settings.massUnits, weight, format))
                    MeasureValue(label = value, sublabel = unit)
                } else {
                    // With no entries, or no weight in the latest one, the card shows the no-data
                    // text.
                    MeasureValue(label = stringResource(R.string.no_data_label))
                }
            }
            val goal = sets.weightGoal
            // The goal card needs both the switch on and a stored goal; either one missing hides
            // it.
            if (sets.showWeightGoal && goal != null) {
                TrackerCard(stringResource(R.string.tracking_goal_weight)) {
                    WeightGoalContent(presenter, settings.massUnits, BigDecimal(goal), format)
                }
            }
            val perfectWeight = measures?.perfectWeight
            // The ideal weight comes from the latest entry's measures, so it is hidden when that
            // entry lacks it, even with the switch on.
            if (sets.showPerfectWeight && perfectWeight != null) {
                TrackerCard(stringResource(R.string.tracking_ideal_weight)) {
                    // PerfectWeightValue returns a callable that is invoked at once inside the
                    // card.
                    PerfectWeightValue(presenter, settings.massUnits, BigDecimal(perfectWeight), format)()
                }
            }
        }
    }) {
        val goalLabel = stringResource(R.string.tracking_goal_weight)
        // Shows the goal formatted in the profile's mass units, or an empty field when no goal is
        // set.
        InputField(
            sets.weightGoal?.let { formatWeight(context, settings.massUnits, it, format) } ?: "",
            goalLabel,
            MeasureDialogData(sets.weightGoal, "DialogWeightSet", goalLabel, action = {
                // A cleaned value removes the goal.
                if (it != null) WeightTrackerNameChanged(sets, presenter)(it) else save(sets.copy(weightGoal = null))
            })
        )
        // The goal and ideal weight switches control the summary cards above as well as the chart
        // settings.
        SetsSwitch(R.string.tracking_goal_weight, sets.showWeightGoal, WeightTrackerSetsUpdater(save, sets))
        SetsSwitch(R.string.tracking_ideal_weight, sets.showPerfectWeight, WeightTrackerFlagHandler(sets, presenter))
        SetsSwitch(R.string.tracking_weight_action_bmi, sets.showBmi, WeightTrackerToggleHandler(save, sets))
        val mass = R.string.tracking_weight_ext_mode_mass
        val percent = R.string.tracking_weight_ext_mode_percent
        // Each body-composition group has a mass switch and a percent switch that share a title
        // and differ only in their subtitle.
        SetsSwitch(R.string.group_tracking_fat, sets.showFatMass, WeightTrackerToggle(save, sets), mass)
        SetsSwitch(R.string.group_tracking_fat, sets.showFatPercent, WeightSetsToggle(save, sets), percent)
        SetsSwitch(R.string.group_tracking_water, sets.showWaterMass, WeightTrackerToggle2(sets, presenter), mass)
        SetsSwitch(R.string.group_tracking_water, sets.showWaterPercent, WeightTrackerToggleHandler2(save, sets), percent)
        SetsSwitch(R.string.group_tracking_muscle, sets.showMuscleMass, WeightTrackerToggleHandler3(save, sets), mass)
        SetsSwitch(R.string.group_tracking_muscle, sets.showMusclePercent, WeightTrackerToggleLambda(save, sets), percent)
        SetsSwitch(R.string.group_tracking_bone, sets.showBoneMass, WeightTrackerSetsToggle2(save, sets), mass)
        SetsSwitch(R.string.group_tracking_bone, sets.showBonePercent, WeightTrackerSetsUpdate(save, sets), percent)
        SetsSwitch(R.string.group_tracking_visceral, sets.showVisceralMass, WeightTrackerSetsUpdate2(save, sets), mass)
        // Writes a copy of sets with only showVisceralPercent changed.
        SetsSwitch(R.string.group_tracking_visceral, sets.showVisceralPercent, { save(sets.copy(showVisceralPercent = it)) }, percent)
    }
}
