/*
 * Exercises the study tab: the list of parts, reading a lesson to the end for points, the progress
 * row in the dark theme, premium parts, the lesson font size, a lesson's calculator link, and the
 * point thresholds of study levels. Points are mostly granted by earn, which rewards lessons
 * through the app's handler on the UI thread and waits for the streak total to rise. Later taps
 * therefore see the new level. Test purchases go into BillingClient.testPurchases and are cleared
 * after each test.
 */
package app.screens

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ActivityScenario
import app.coach2.pointsToLevel
import app.content.LessonCatalog
import app.content.StudyLesson
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import ru.mellerex.fat.burner.presentation.AppActivity
import ru.mellerex.fat.burner.run.AppTest

class StudyTest : AppTest() {

    @After
    fun noPurchaseLeft() = BillingClient.testPurchases.clear()

    private fun startAtTheStudyTab() {
        user.startCourse("Mentor", "1 week", "Not yet")
        user.tapIcon("Part study")
    }

    /** Rewards the lessons one by one through the app's handler, each once its points are in. */
    private fun earn(lessons: List<StudyLesson>) = lessons.forEach { lesson ->
        val points = presenter.stateHolder.streak.value!! + lesson.points
        compose.runOnUiThread { presenter.lessonRewardHandler.rewardLesson(lesson) }
        compose.waitUntil(10_000) { presenter.stateHolder.streak.value == points }
    }

    /**
     * Every catalog lesson at or below the given level, in catalog order.
     */
    private fun lessonsUpToLevel(level: Int) = LessonCatalog.flatLessons.filter { it.level <= level }

    private fun readToTheEnd() {
        // Scrolls the first scrollable node by a large offset so the end of the lesson is on
        // screen before the read button is tapped.
        compose.onAllNodes(hasScrollAction())[0].performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 100_000f) }
        compose.mainClock.advanceTimeBy(2000)
        tap("Study lesson read")
    }

    private fun fontSize(text: String): Float {
        val layouts = mutableListOf<TextLayoutResult>()
        // Takes the font size from the text layout of the first node with this text. single()
        // fails unless exactly one layout comes back.
        compose.onAllNodesWithText(text)[0].performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
        return layouts.single().layoutInput.style.fontSize.value
    }

    /** The alpha of each lesson glyph in the part's progress row. */
    private fun progressAlphas() = compose.onAllNodesWithText("\ue80c").fetchSemanticsNodes().indices.map { index ->
        val layouts = mutableListOf<TextLayoutResult>()
        compose.onAllNodesWithText("\ue80c")[index].performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
        layouts.single().layoutInput.style.color.alpha
    }

    @Test
    fun theStudyTabListsTheIntroAndSixPartsAndTheIntroOpensPartOne() {
        startAtTheStudyTab()
        assertTrue(shows("Study lesson intro title"))
        assertTrue((1..6).all { shows("Study part $it title") })
        tap("Study part 1 title")
        // Part 1 is still closed before the intro is read.
        assertTrue(shows("Study part disabled title"))
        tap("Close label")

        tap("Study lesson intro title")
        assertTrue(shows("Study lesson intro text"))
        // Reading the intro to the end reaches the first level, after which part 1 opens with none
        // of its six lessons done.
        readToTheEnd()
        assertTrue(shows("Coach first level title"))
        tap("Continue label")
        user.back()
        tap("Study part 1 title")
        assertTrue(shows("0 of 6 done"))
        assertTrue((1..6).all { shows("Study lesson 1 $it title") })
        tap("Study lesson 1 2 title")
        assertTrue(shows("Study lesson 1 2 text"))
    }

    @Test
    fun aLessonReadToTheEndEarnsPointsAndStaysReadAfterARelaunch() {
        startAtTheStudyTab()
        // The level 0 lessons are earned first so that part 1 is open.
        earn(lessonsUpToLevel(0))
        tap("Study part 1 title")
        tap("Study lesson 1 2 title")
        readToTheEnd()
        // Reading lesson 1 2 adds 10 points and stores one lesson_1_2 action whose typeGroup is
        // lesson.
        assertTrue(shows("Coach points added title") && shows("You earned +10 points."))
        tap("Continue label")
        assertNull(presenter.navigator.dialogState)
        assertEquals("lesson", user.storedActions("lesson_1_2").single().getString("typeGroup"))
        user.back()
        assertTrue(shows("1 of 6 done") && shows("Study lesson done"))
        user.tapIcon("Part dashboard")
        // 15 points are shown afterwards, out of 1025.
        assertTrue(shows("15 points of 1025"))

        compose.activityRule.scenario.close()
        ActivityScenario.launch(AppActivity::class.java).use {
            compose.waitUntil(10_000) { shows("15 points of 1025") }
            user.tapIcon("Part study")
            tap("Study part 1 title")
            assertTrue(shows("1 of 6 done") && shows("Study lesson done"))
        }
    }

    @Test
    @Config(qualifiers = "night")
    fun inTheDarkThemeTheProgressRowStillMarksTheDoneLesson() {
        startAtTheStudyTab()
        earn(lessonsUpToLevel(0) + LessonCatalog.findLesson("lesson_1_2")!!)
        tap("Study part 1 title")
        val alphas = progressAlphas()
        // Exactly one glyph must be above the lowest alpha, and it must be the highest: the
        // filtered list equals a list holding only the maximum.
        assertEquals(listOf(alphas.max()), alphas.filter { it > alphas.min() })
    }

    @Test
    fun premiumPartsAskForPremiumUntilATestPurchaseOpensThem() {
        startAtTheStudyTab()
        earn(lessonsUpToLevel(3))
        // The open dialog is cleared before waiting for the premium label.
        compose.runOnUiThread { presenter.navigator.setDialog(null) }
        compose.waitUntil(10_000) { shows("Premium label") }
        tap("Study part 4 title")
        assertTrue(shows("Premium content dialog title"))

        // Adds an in-app purchase record with purchaseState 0. The wait holds until settingsStore
        // accepts the purchase data, after which part 4 shows its lessons.
        val json = """{"productId":"premium_forever","purchaseState":0,"purchaseToken":"t4","purchaseTime":1}"""
        BillingClient.testPurchases.add(BillingClient.SkuType.INAPP to Purchase(json, "signature"))
        user.tapIcon("Premium label about")
        assertTrue(presenter.navigator.currentScreen is CustomerPartLabel)
        compose.waitUntil(10_000) { presenter.settingsStore.isPurchaseDataValid() }
        user.back()
        tap("Study part 4 title")
        assertTrue(shows("Study lesson 4 1 title"))
    }

    @Test
    fun theFontSizeChangesTheLessonTextAndIsKept() {
        startAtTheStudyTab()
        earn(lessonsUpToLevel(0))
        tap("Study part 1 title")
        tap("Study lesson 1 2 title")
        val size = fontSize("Study lesson 1 2 text")
        user.tapIcon("Zoom out text label")
        assertTrue(fontSize("Study lesson 1 2 text") < size)
        // One zoom out from the default stores readFontSize 0. Zooming in again restores the exact
        // first size.
        assertEquals(0, presenter.stateHolder.getProfile().settings.readFontSize)
        user.tapIcon("Zoom in text label")
        assertEquals(size, fontSize("Study lesson 1 2 text"))
    }

    @Test
    fun aLessonsCalculatorButtonOpensThatCalculator() {
        startAtTheStudyTab()
        earn(lessonsUpToLevel(0))
        tap("Study part 1 title")
        tap("Study lesson 1 3 title")
        tap("Calc imt label")
        // The lesson's calculator button opens FoodScreenContent with calcId calc_bmi.
        assertEquals("calc_bmi", (presenter.navigator.currentScreen as FoodScreenContent).screenData.calcId)
    }

    @Test
    fun studyLevelsFollowThePointThresholds() {
        // The first points of levels 1 to 6. One point below each gives the previous level and the
        // value itself gives the next; for example, 44 gives 1 and 45 gives 2. Null points give a
        // null level.
        val firstPointsOfLevels = listOf(5, 45, 185, 395, 555, 705)
        firstPointsOfLevels.forEachIndexed { index, points ->
            assertEquals(index, pointsToLevel(points - 1))
            assertEquals(index + 1, pointsToLevel(points))
        }
        assertNull(pointsToLevel(null))
    }

    @Test
    fun aNewLevelRaisesTheCoachLevelAndTheLastLevelEndsTheStudy() {
        startAtTheStudyTab()
        val course = { presenter.stateHolder.getProfile().course!! }
        compose.runOnUiThread { presenter.dialogHost.saveCourse(course().copy(level = 1)) }
        // Starting from level 1, all but the last three lessons up to level 1 leave the streak
        // level at 1. One more lesson reaches level 2, which shows the new-level dialog and raises
        // course.level to 2.
        earn(lessonsUpToLevel(1).dropLast(3))
        assertEquals(1, presenter.stateHolder.getStreak())
        earn(lessonsUpToLevel(1).takeLast(3).take(1))
        assertEquals(2, presenter.stateHolder.getStreak())
        assertTrue(shows("Coach new level title") && shows("Your new level is Level 2."))
        tap("Continue label")
        assertEquals(2, course().level)
        assertTrue(shows("Coach course params general level title"))
        tap("Continue label")

        // Only lessons not yet done are earned, since a done one adds no points and earn would
        // wait in vain. Reaching level 6 shows the study done dialog.
        earn(lessonsUpToLevel(5).filter { !it.isDone })
        assertEquals(6, presenter.stateHolder.getStreak())
        assertTrue(shows("Coach study done title"))
    }
}
