/*
 * The screen class supplies the title and delegates its body to SkinfoldsTrackerContent. That
 * function reads the statistics and the skinfold tracker settings from the presenter's state
 * holder and passes them to the shared TrackerScreen, together with a chart controller, a factory
 * for the new entry screen, a fat share summary and one switch per fold.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.coach2.presenterLocal
import chart.SkinfoldChartView
import ru.mellerex.fat.burner.R

/**
 * The skinfolds tracker screen.
 */
class SkinfoldsTrackerScreen : DescriptionScreenData() {
    /**
     * Title shown in the app bar for this screen.
     */
    @Composable
    override fun title(): String = stringResource(R.string.tracking_skinfolds_title)

    @Composable
    override fun Content() = SkinfoldsTrackerContent(this)
}

/**
 * The latest fat share computed from skinfolds, the skinfold charts and the choice of folds they
 * show.
 */
@Composable
fun SkinfoldsTrackerContent(screenData: DescriptionScreenData) {
    val presenter = presenterLocal.current
    // Keyed on the presenter, so the same chart controller survives recompositions and is rebuilt
    // only for a new presenter.
    val controller = remember(presenter) { SkinfoldChartView(presenter) }
    // The statistics history feeds the charts' entry list and the fat share summary.
    val data = presenter.stateHolder.getStatistics()
    val sets = presenter.stateHolder.getProfile().settings.skinfoldsTracker
    val save = SkinfoldsSettingsUpdateHandler(presenter)
    // The summary reads fatPercentBySkinfolds from the first history entry; the lambda builds a
    // fresh SkinfoldsTrackerAction screen on each tap of the add button.
    TrackerScreen(screenData, controller, data.history, { SkinfoldsTrackerAction() }, summary = { FatShareCard(data.history) { it.fatPercentBySkinfolds } }) {
        // Every switch handler is built from the settings snapshot read in this composition,
        // together with the same save handler.
        SetsSwitch(R.string.calc_fat_hint, sets.showFat, SkinfoldsTrackerSetsToggle(save, sets))
        SetsSwitch(R.string.calc_chest_hint, sets.showChest, SkinfoldsTrackerSetsUpdate(save, sets))
        SetsSwitch(R.string.calc_biceps_hint, sets.showBiceps, SkinfoldsSetsUpdater(save, sets))
        SetsSwitch(R.string.calc_axilla_hint, sets.showAxilla, SkinfoldsTrackerSetsUpdater(save, sets))
        SetsSwitch(R.string.calc_abdomen_hint, sets.showAbdomen, SkinfoldsTrackerToggleHandler(save, sets))
        SetsSwitch(R.string.calc_suprailiac_hint, sets.showSuprailiac, SkinfoldsTrackerToggleHandler2(save, sets))
        SetsSwitch(R.string.calc_thigh_hint, sets.showThigh, SkinfoldsTrackerToggleHandler3(save, sets))
        SetsSwitch(R.string.calc_calf_hint, sets.showCalf, SkinfoldsTrackerSetsChangeHandler(save, sets))
        SetsSwitch(R.string.calc_subscapular_hint, sets.showSubscapular, SkinfoldsTrackerToggleLambda(save, sets))
        SetsSwitch(R.string.calc_triceps_hint, sets.showTriceps, SkinfoldsSetsToggle(save, sets))
        // Writes a copy of sets with only showLowerback changed, leaving the other fold flags as
        // they were read.
        SetsSwitch(R.string.calc_lowerback_hint, sets.showLowerback, { save(sets.copy(showLowerback = it)) })
    }
}
