/*
 * Covers the food list opened from the meal task: the level's good and bad food, search inside a
 * category, liking and unliking items across a relaunch, and the link on the course level panel.
 * Expected lists are built from FoodCatalog and the string resources, so the asserts follow the
 * catalog rather than fixed names. Item rows are found by text, and their like buttons by their
 * position on screen.
 */
package app.screens

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import app.coach2.AppPresenter
import app.content.FoodCatalog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.presentation.AppActivity
import ru.mellerex.fat.burner.run.AppTest

class FoodListTest : AppTest() {

    /** A mentor course (level 4, the food list's level 2) then the meal task's "good food" button. */
    private fun openTheGoodFoodOfMyLevel() {
        user.startCourse("Mentor", "1 week", "Not yet")
        tap("Last meal")
        tap("Food list good")
    }

    /** The top bar's search toggle (the first icon of that label is the back arrow), then the query. */
    private fun search(query: String) {
        compose.onAllNodesWithContentDescription("Close label")[1].performClick()
        // Types into the only node that accepts text input, the search field. The clock is then
        // advanced so the list is filtered before it is read.
        compose.onNode(hasSetTextAction()).performTextInput(query)
        compose.mainClock.advanceTimeBy(2000)
    }

    /** The names of the item rows shown, the search field left out. */
    private fun shownItems(prefix: String) = compose.onAllNodes(hasText(prefix, substring = true) and !hasSetTextAction())
        .fetchSemanticsNodes().map { it.config[SemanticsProperties.Text].single().text }

    /** The like button at the end of an item's row. */
    private fun tapLike(item: String) {
        // Finds the like button by layout. Among clickable nodes to the right of the name that
        // overlap it vertically, it takes the rightmost. maxBy throws if none match.
        val name = compose.onNode(hasText(item) and !hasSetTextAction()).fetchSemanticsNode().boundsInRoot
        val button = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().map { it.boundsInRoot to it }
            .filter { (bounds) -> bounds.left > name.right && bounds.top < name.bottom && bounds.bottom > name.top }
            .maxBy { (bounds) -> bounds.left }.second
        // Runs the node's OnClick action on the UI thread instead of performClick.
        compose.runOnUiThread { button.config[SemanticsActions.OnClick].action!!() }
        compose.mainClock.advanceTimeBy(2000)
    }

    @Test
    fun theGoodFoodOfTheLevelAndASearchNarrowTheListToTheCatalogsItems() {
        openTheGoodFoodOfMyLevel()
        search("Food item 7 1")
        tap("Food cat 7")
        // Items whose label starts with the query. Those with lv4 above 0 count as good at this
        // level.
        val named = FoodCatalog.items.filter { compose.activity.getString(it.labelId).startsWith("Food item 7 1") }
        val good = named.filter { it.lv4 > 0 }.map { compose.activity.getString(it.labelId) }
        // Exactly one matching item is good, and the shown list must be that item alone.
        assertEquals(listOf("Food item 7 10"), good)
        assertEquals(good, shownItems("Food item 7 1"))

        tap("Food list bad")
        // The bad list must show the matches with lv4 equal to 0, in catalog order.
        assertEquals(named.filter { it.lv4 == 0 }.map { compose.activity.getString(it.labelId) }, shownItems("Food item 7 1"))
    }

    @Test
    fun anUnlikedItemStaysUnlikedAfterARelaunch() {
        openTheGoodFoodOfMyLevel()
        tap("Food list bad")
        search("Food item 7 1")
        tap("Food cat 7")
        // Tapping the first item twice likes and then unlikes it, which asks for confirmation.
        // After Delete, only the other item stays liked.
        tapLike("Food item 7 1")
        tapLike("Food item 7 11")
        tapLike("Food item 7 1")
        assertTrue(user.shows("Food unliked text"))
        user.tapIcon("Delete label")

        compose.activityRule.scenario.close()
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            compose.waitUntil(10_000) { user.shows("Last meal") }
            scenario.onActivity {
                // Reads the liked list through the relaunched activity's presenter. It must hold
                // just the uid of the remaining item.
                val liked = ViewModelProvider(it)[AppPresenter::class.java].stateHolder.getProfile().settings.foodFilter.likedItems
                assertEquals(listOf(FoodCatalog.items.single { item -> item.labelId == R.string.food_item_7_11 }.uid), liked)
            }
        }
    }

    @Test
    fun theCourseLevelPanelOpensTheIherbPageOfTheLevel() {
        user.startCourse("Mentor", "1 week", "Not yet")
        tap("Coach course params level title")
        tap("Iherb page title")
        val page = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        // The opened link is the page link resource formatted with the level 4 anchor.
        assertEquals(compose.activity.getString(R.string.iherb_page_link, "#level_4"), page.dataString)
    }
}
