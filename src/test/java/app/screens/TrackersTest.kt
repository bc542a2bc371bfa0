/*
 * Drives the app as a guest who has started a course: it fills the weight, girths and skinfolds
 * trackers' forms, then checks the texts on screen, the actions written to the local
 * firestore.json, the profile and settings in the presenter's state holder, and the chart data.
 * The private helpers build on each other: reach scrolls a form field to mid-screen, enter and
 * choose open a field and fill or pick its value, pickDate sets the platform date picker, and
 * addWeight chains them into one dated entry. Charts are Android views, so they are found by
 * walking the activity's view tree rather than the semantics tree. Masses are stored and charted
 * in grams and shares as fractions, so 176 lb appears as 79832.3 and 18.14% as 0.1814. The last
 * test skips the screens and hands Actions straight to the presenter.
 */
package app.screens

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.charts.LineChart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.mellerex.fat.burner.presentation.AppActivity
import java.util.Calendar
import java.util.Date
import com.github.mikephil.charting.data.Entry
import com.google.firebase.Timestamp
import ru.mellerex.fat.burner.domain.entities.Action
import ru.mellerex.fat.burner.domain.entities.Measures
import ru.mellerex.fat.burner.domain.entities.MeasuresParams
import ru.mellerex.fat.burner.run.AppTest

/** The weight, girths and skinfolds trackers, their charts and settings, and the journal. */
class TrackersTest : AppTest() {
    /**
     * Read anew from the state holder on each use, so an assertion sees the profile as it is after
     * the latest step, not as it was when first read.
     */
    private val profile get() = user.presenter.stateHolder.getProfile()
    /**
     * Polls until some node contains text; after 10 s waitUntil throws and fails the test.
     */
    private fun waitFor(text: String) = compose.waitUntil(10_000) { shows(text) }

    /** Scrolls a form's node to the middle of the screen, clear of the button row drawn over the form's end. */
    private fun reach(text: String): SemanticsNodeInteraction {
        // Takes the first node whose text is exactly text; performScrollTo alone may leave it at
        // the bottom edge, under the buttons.
        val node = compose.onAllNodes(hasText(text))[0].performScrollTo()
        val top = node.fetchSemanticsNode().boundsInRoot.top
        // onNode needs exactly one scrollable node containing the text, or it fails. Scrolling by
        // top - 300 puts the node's top about 300 px below the root's top: a node at 1500 px
        // scrolls the form by 1200.
        compose.onNode(hasScrollAction() and hasAnyDescendant(hasText(text)))
            .performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, top - 300f) }
        return node
    }

    /** Opens a field's value dialog, types [parts] into its inputs (the last ones on the screen) and applies. */
    private fun enter(field: String, vararg parts: String) {
        reach(field).performClick()
        // Advancing the test clock by a second lets the dialog the click opened appear before its
        // inputs are looked up.
        compose.mainClock.advanceTimeBy(1000)
        val inputs = compose.onAllNodes(hasSetTextAction())
        val count = inputs.fetchSemanticsNodes().size
        // The parts fill the final parts.size settable text nodes in order: with 5 such nodes and
        // parts 5, 11 and an empty string, nodes 2, 3 and 4 get them, the last one being cleared.
        parts.forEachIndexed { i, text -> inputs[count - parts.size + i].performTextReplacement(text) }
        user.tapIcon("Apply label")
    }

    /**
     * Clicks the field showing its current value, such as Not set, then taps the first node
     * containing choice in what that click opens.
     */
    private fun choose(shown: String, choice: String) {
        reach(shown).performClick()
        tap(choice)
    }

    /**
     * Sets a form's date to daysAgo days before today through the platform date picker that the
     * date field opens.
     */
    private fun pickDate(daysAgo: Int) {
        reach("Calc date hint").performClick()
        // The cast fails if the latest shown dialog is not a date picker.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Calendar.add rolls over month and year: 10 days before 5 March in a non-leap year gives
        // 23 February.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -daysAgo) }
        // Calendar.MONTH counts from 0, as updateDate expects, so the month passes unchanged.
        picker.updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
        // Pressing the positive button hands the date to the form; the clock advance then lets the
        // form show it.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        compose.mainClock.advanceTimeBy(1000)
    }

    /**
     * Adds one weight entry from the tracker screen: the weight dialog's second input is emptied,
     * the form's own date is kept when daysAgo is 0, and the call returns once the list shows the
     * weight in pounds.
     */
    private fun addWeight(pounds: String, daysAgo: Int = 0) {
        user.tapIcon("Tracking add label")
        enter("Calc weight hint", pounds, "")
        if (daysAgo > 0) pickDate(daysAgo)
        tap("Add data label")
        waitFor("$pounds lb")
    }

    /**
     * Depth first, each view before its children and children in index order, so charts() returns
     * charts in layout order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** The charts on the screen, top to bottom. */
    private inline fun <reified C : BarLineChartBase<*>> charts() = views(compose.activity.window.decorView).filterIsInstance<C>()

    /** The y values of each data set of a chart. */
    private fun BarLineChartBase<*>.values() = data?.i.orEmpty().map { set -> set.entries.map { it.b.toDouble() } }

    /**
     * Sizes are checked first because zip stops at the shorter list and would drop extra values.
     * The 1.0 tolerance suits grams; shares are checked with tighter asserts.
     */
    private fun assertValues(expected: List<Double>, actual: List<Double>) {
        assertEquals(expected.size, actual.size)
        expected.zip(actual).forEach { (e, a) -> assertEquals(e, a, 1.0) }
    }

    /**
     * Weights in grams of the stored weight entries, sorted so the result does not follow the
     * store's key order; getDouble throws for an entry without a weight.
     */
    private fun storedWeights() = user.storedActions("tracker_weight")
        .map { it.getJSONObject("params").getJSONObject("measures").getDouble("weight") }.sorted()

    @Test
    fun aGuestLogsWeightsOnTwoDatesAndTheTrackerListsThemAndChartsTheirValues() {
        user.startCourse("Mentor", "1 week", "Not yet")
        tap("Tracking weight title")
        // The older entry, 10 days back, is charted first.
        addWeight("176", daysAgo = 10)
        user.tapIcon("Tracking add label")
        enter("Calc weight hint", "170", "")
        // The input-mode tab for masses: a fat mass of 34 lb
        tap("Tracking weight ext mode mass")
        enter("Tracking weight ext mass fat hint", "34", "")
        tap("Add data label")
        // -6 lb is the newer entry's change against the older one, 170 - 176.
        waitFor("-6 lb")
        assertTrue(shows("176 lb") && shows("170 lb"))
        // 176 lb = 79832 g, 170 lb = 77111 g
        assertValues(listOf(77110.7, 79832.3), storedWeights())

        // The charts fill after the entries are saved, so this waits for two line data sets and
        // one bar data set of two points.
        compose.waitUntil(10_000) { charts<LineChart>().single().values().size == 2 && charts<BarChart>().single().values().singleOrNull()?.size == 2 }
        // The line chart's first data set is the fat share, its second the weights.
        val (fatShare, weights) = charts<LineChart>().single().values()
        // Points run oldest first: 176 lb, then 170 lb.
        assertValues(listOf(79832.3, 77110.7), weights)
        // The fat share of the entry that gave its fat mass: 34 / 170
        assertEquals(0.2, fatShare.single(), 1e-4)
        // The bars of the changes: none for the first entry, then -6 lb
        assertValues(listOf(0.0, -2721.6), charts<BarChart>().single().values().single())
    }

    @Test
    fun aGirthsEntryShowsTheFatShareItsGirthsGive() {
        user.startCourse("Mentor", "1 week", "Not yet")
        tap("Tracking girths title")
        user.tapIcon("Tracking add label")
        enter("Calc neck hint", "15", "")
        enter("Calc waist hint", "34", "")
        enter("Calc buttocks hint", "40", "")
        // Height takes three inputs: 5 feet, 11 inches and an emptied third.
        enter("Calc height hint", "5", "11", "")
        enter("Calc weight hint", "170", "")
        enter("Calc age hint", "40")
        choose("Not set", "Male")
        tap("Add data label")
        // A man of 40, 5 ft 11 in, 170 lb, neck 15 in, waist 34 in: Navy 17.02 %, YMCA 19.26 %, their mean
        waitFor("18.14%")
        // Adding an entry returns to the tracker's list.
        assertTrue(shows("Tracking actions list"))
        compose.waitUntil(10_000) { charts<LineChart>().single().values().isNotEmpty() }
        // The last line data set holds the girths share as a fraction: 18.14 % is 0.1814.
        assertEquals(0.1814, charts<LineChart>().single().values().last().single(), 1e-6)
    }

    @Test
    fun aSkinfoldsEntryShowsTheFatShareItsFoldsGiveAlsoInTheDataTabLists() {
        user.startCourse("Mentor", "1 week", "Not yet")
        // This test reaches the skinfolds tracker through the Data tab.
        user.tapIcon("Part data")
        tap("Tracking skinfolds title")
        user.tapIcon("Tracking add label")
        choose("Not set", "Female")
        for (fold in listOf("Calc triceps hint", "Calc abdomen hint", "Calc suprailiac hint", "Calc thigh hint"))
            enter(fold, "1", "")
        enter("Calc age hint", "40")
        tap("Add data label")
        // A woman of 40 with four folds of 1 in: Jackson–Pollock's four-fold formula gives 28.30 %
        waitFor("28.3%")

        // The same share is read again from the tracker's list and then from the charts screen.
        user.back()
        tap("Tracking actions list")
        waitFor("28.3%")
        user.back()
        tap("Tracking charts")
        // The charts screen draws three line charts; the third in layout order carries the
        // skinfolds share, 28.3 % as 0.283.
        compose.waitUntil(10_000) { charts<LineChart>().size == 3 && charts<LineChart>()[2].values().isNotEmpty() }
        assertEquals(0.283, charts<LineChart>()[2].values().last().single(), 1e-6)
    }

    @Test
    fun theFieldsAndTheDateRangeChangeWhatTheWeightTrackerShows() {
        user.startCourse("Mentor", "1 week", "Not yet")
        tap("Tracking weight title")
        user.tapIcon("Tracking add label")
        // Not a reference measure: the profile keeps its weight
        tap("Tracking is global reference label")
        enter("Calc weight hint", "176", "")
        // A fat share on this entry gives the line chart a second data set, which the percent
        // toggle below removes.
        enter("Tracking weight ext percent fat hint", "25", "")
        pickDate(10)
        tap("Add data label")
        waitFor("176 lb")
        assertNull(profile.measures.weight)
        user.tapIcon("Tracking add label")
        // After this tap the second entry does set the profile's weight: 170 lb, 77110.7 g.
        tap("Tracking is global reference label")
        enter("Calc weight hint", "170", "")
        tap("Add data label")
        waitFor("-6 lb")
        assertEquals(77110.7, profile.measures.weight!!.toDouble(), 1.0)

        compose.waitUntil(10_000) { charts<LineChart>().single().values().size == 2 }
        // Clicks the node holding both the fat group's and the percent mode's texts; the share's
        // data set goes and the setting is stored as off.
        compose.onNode(hasText("Group tracking fat") and hasText("Tracking weight ext mode percent")).performScrollTo().performClick()
        compose.waitUntil(10_000) { charts<LineChart>().single().values().size == 1 }
        assertFalse(profile.settings.weightTracker.showFatPercent)

        // Narrowing the range to a week drops the entry from 10 days ago from the list and the
        // chart; Week is stored as range index 0.
        tap("Quarter")
        tap("Week")
        compose.waitUntil(10_000) { !shows("176 lb") && shows("170 lb") }
        assertValues(listOf(77110.7), charts<LineChart>().single().values().single())
        assertEquals(0, profile.settings.historyFilter.dateRangeIndex)
    }

    @Test
    fun theJournalListsFiltersEditsAndDeletesEntries() {
        user.startCourse("Mentor", "1 week", "Not yet")
        // Logs a water action from the dashboard so the journal mixes action types.
        tap("Last water")
        tap("Coach task add")
        tap("Close label")
        user.tapIcon("Part data")
        tap("Tracking weight title")
        addWeight("176", daysAgo = 10)
        addWeight("170")
        user.tapIcon("Part data")
        user.tapIcon("Details label")
        tap("Menu history")
        waitFor("176 lb")
        // Newest first: the second weight, the water, the first weight
        val top = { text: String -> compose.onAllNodes(hasText(text, substring = true))[0].fetchSemanticsNode().boundsInRoot.top }
        assertTrue(top("170 lb") < top("Tracking water history title") && top("Tracking water history title") < top("176 lb"))

        // Filtering out water still leaves both weights listed.
        tap("Filter group water")
        compose.waitUntil(10_000) { !shows("Tracking water history title") && shows("170 lb") && shows("176 lb") }
        // The journal's pages load to their end without an error toast
        assertNull(ShadowToast.getLatestToast())

        // Opening the older weight edits it: a new comment and a date 12 days back, saved by OK.
        tap("176 lb")
        compose.onNode(hasText("Calc comment hint")).performTextReplacement("after the holidays")
        pickDate(12)
        tap("OK")
        // single fails unless exactly one stored weight carries the new comment.
        val edited = user.storedActions("tracker_weight").single { it.getJSONObject("params").optString("comment") == "after the holidays" }
        val twelveDaysAgo = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -12) }.timeInMillis / 1000
        // The stored timestamp's first array element must lie within 600 s of now minus 12 days,
        // in seconds.
        assertEquals(twelveDaysAgo.toDouble(), edited.getJSONObject("timestamp").getJSONArray("__timestamp__").getLong(0).toDouble(), 600.0)
        user.back()

        // Deleting the newer weight is confirmed through the Delete label icon; only 176 lb,
        // 79832.3 g, stays stored.
        tap("170 lb")
        tap("Delete history record label")
        user.tapIcon("Delete label")
        compose.waitUntil(10_000) { !shows("170 lb") && shows("176 lb") }
        assertValues(listOf(79832.3), storedWeights())

        // A new activity in the same process and store must open past onboarding and still not
        // list the deleted entry.
        compose.activityRule.scenario.close()
        ActivityScenario.launch(AppActivity::class.java).use {
            waitFor("Tracking weight title")
            tap("Tracking weight title")
            waitFor("176 lb")
            assertFalse(shows("170 lb"))
        }
    }

    /**
     * An Action whose timestamp is daysAgo whole days before now: daysAgo 2 gives 172,800,000 ms
     * back. The L literal keeps the product a Long; as an Int it would overflow from 25 days on.
     */
    private fun measured(daysAgo: Int, type: String, measures: Measures) = Action(
        type = type, typeGroup = "tracker", params = MeasuresParams(measures),
        timestamp = Timestamp(Date(System.currentTimeMillis() - daysAgo * 86_400_000L)),
    )

    @Test
    fun theChartsTakeTheirPointsSharesAndChangesFromTheEntriesOldestFirst() {
        // Each list runs newest first: one, two and three days back.
        val weights = listOf(
            measured(1, "tracker_weight", Measures(weight = "80000", fatPercent = "0.25")),
            measured(2, "tracker_weight", Measures(weight = "81000", fatMass = "16200")),
            measured(3, "tracker_weight", Measures(fatPercent = "0.3")),
        )
        val girths = listOf(
            measured(1, "tracker_girths", Measures(circWaist = "0.8", fatPercentByGirths = "0.18")),
            measured(2, "tracker_girths", Measures(circWaist = "0.82")),
            measured(3, "tracker_girths", Measures(circWaist = "0.84", fatPercentByGirths = "0.2")),
        )
        // The journal gives them newest first
        user.presenter.showActions(weights + girths)
        val holder = user.presenter.stateHolder
        // Shown actions reach the state holder asynchronously, so both histories must first hold
        // their three entries.
        compose.waitUntil(10_000) { holder.getSummary().history.size == 3 && holder.getGoals().history.size == 3 }
        val y = { entries: List<Entry> -> entries.map { it.y.toDouble() } }

        val weight = holder.getSummary()
        // An entry without a weight draws no point; a share is derived from a mass and the weight, and a mass from a share
        assertValues(listOf(81000.0, 80000.0), y(weight.lines.weight))
        assertEquals(listOf(0.2, 0.25), y(weight.lines.fatPercent).map { Math.round(it * 1e4) / 1e4 })
        assertValues(listOf(16200.0, 20000.0), y(weight.lines.fatMass))
        // Each change is against the next older entry; one without a weight changes nothing
        assertValues(listOf(0.0, 0.0, -1000.0), y(weight.bars.variations))

        val girth = holder.getGoals()
        // Waist girths are in metres, so scaling by 1000 gives 840, 820 and 800 from oldest to
        // newest.
        assertValues(listOf(840.0, 820.0, 800.0), y(girth.lines.waist).map { it * 1000 })
        // Only entries with a fat share get a bar, the change against the older share
        assertEquals(listOf(0.0, -0.02), y(girth.bars.variations).map { Math.round(it * 1e4) / 1e4 })
        assertEquals(listOf(0.2, 0.18), y(girth.lines.fat).map { Math.round(it * 1e4) / 1e4 })
    }
}
