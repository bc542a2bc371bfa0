/*
 * Builds the girths tracker on top of TrackerScreen. It passes TrackerScreen a GirthsChart
 * controller, the goals history, the entry item and a fat share card. The trailing block lists one
 * SetsSwitch per girth. Each switch reads a flag from the saved girthsTracker settings and hands
 * the new value, with the current sets, to a handler built around one save action. A few switches
 * use inline lambdas that copy the sets with a single changed flag and save the copy.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.coach2.presenterLocal
import chart.GirthsChart
import ru.mellerex.fat.burner.R

/**
 * The girths tracker: the latest fat share computed from girths, the girth charts and the choice of
 * girths they show.
 */
@Composable
fun GirthsTrackerScreen(baseScreenData: DescriptionScreenData) {
    val presenter = presenterLocal.current
    // Remembered per presenter, so the chart controller is not rebuilt on every recomposition.
    val controller = remember(presenter) { GirthsChart(presenter) }
    val data = presenter.stateHolder.getGoals()
    val sets = presenter.stateHolder.getProfile().settings.girthsTracker
    // Created anew on each recomposition and shared by every switch below.
    val save = SaveGirthsSetsAction(presenter)
    // The summary card reads fatPercentByGirths from the same history that feeds the chart.
    TrackerScreen(baseScreenData, controller, data.history, { TrackingGirthsActionItem() }, summary = { FatShareCard(data.history) { it.fatPercentByGirths } }) {
        SetsSwitch(R.string.calc_fat_hint, sets.showFat, GirthsSetToggle(sets, save))
        SetsSwitch(R.string.calc_neck_hint, sets.showNeck, GirthsTrackerUpdateLambda(save, sets))
        SetsSwitch(R.string.calc_chest_max_hint, sets.showChestMax, GirthsSetsUpdateHandler(save, sets))
        SetsSwitch(R.string.calc_chest_top_hint, sets.showChestTop, GirthsSetsUpdater2(save, sets))
        SetsSwitch(R.string.calc_chest_bottom_hint, sets.showChestBottom, GirthsTrackerFlagChanged(save, sets))
        SetsSwitch(R.string.calc_waist_hint, sets.showWaist, GirthsSetsUpdater(save, sets))
        SetsSwitch(R.string.calc_abdomen_circ_hint, sets.showAbdomen, GirthsTrackerSetsUpdate(save, sets))
        SetsSwitch(R.string.calc_buttocks_hint, sets.showButtocks, GirthsTrackerToggle(save, sets))
        SetsSwitch(R.string.calc_shoulder_top_hint, sets.showShoulderTop, GirthsTrackerToggle2(save, sets))
        SetsSwitch(R.string.calc_shoulder_max_hint, sets.showShoulderMax, UpdateGirthsTrackerFlag(save, sets))
        SetsSwitch(R.string.calc_forearm_max_hint, sets.showForearmMax, GirthsTrackerSetsChangeHandler(save, sets))
        // Each handler copies the sets as read in this composition. Once the saved sets change,
        // recomposition rebuilds the handlers around the new value.
        SetsSwitch(R.string.calc_wrist_hint, sets.showWrist, { save(sets.copy(showWrist = it)) })
        SetsSwitch(R.string.calc_hip_top_hint, sets.showHipTop, GirthsSetsToggleAction(save, sets))
        SetsSwitch(R.string.calc_hip_middle_hint, sets.showHipMiddle, GirthsTrackerUpdater(save, sets))
        SetsSwitch(R.string.calc_hip_bottom_hint, sets.showHipBottom, { save(sets.copy(showHipBottom = it)) })
        SetsSwitch(R.string.calc_knee_hint, sets.showKnee, GirthsTrackerFlagHandler(save, sets))
        SetsSwitch(R.string.calc_shin_hint, sets.showShin, { save(sets.copy(showShin = it)) })
        SetsSwitch(R.string.calc_ankle_hint, sets.showAnkle, { save(sets.copy(showAnkle = it)) })
    }
}
