/*
 * Rewards a finished lesson. It adds the lesson's points to the stored score, records a lesson
 * action and shows a dialog whose text and animation depend on whether a level was gained. It then
 * reports points and levels to analytics and reschedules the daily study reminder. Closing the
 * dialog runs AfterLessonAction, which either shows an interstitial or may raise the level dialog.
 */
package app.billing

import androidx.work.PeriodicWorkRequest
import app.coach2.AppPresenter
import app.coach2.pointsToLevel
import app.content.StudyLesson
import app.dialog.DialogData
import app.timeutil.parseHtml
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.Action
import ru.mellerex.fat.burner.domain.entities.LessonParams
import ru.mellerex.fat.burner.presentation.reminder.StudyWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import com.yandex.mobile.ads.impl.ry1

class LessonRewardHandler(val presenter: AppPresenter) {

    /**
     * Runs when the reward dialog is dismissed. It carries the level-up result computed in
     * rewardLesson so the follow-up matches what the dialog showed.
     */
    class AfterLessonAction(
        private val presenter: AppPresenter, private val leveledUp: Boolean, private val newLevel: Int
    ) : () -> Unit {
        override fun invoke() {
            // Clears the reward dialog first, so the interstitial or level dialog does not stack
            // on top of it.
            presenter.navigator.setDialog(null)
            if (!leveledUp) {
                showInterstitial(presenter.authController, callback = InterstitialOfferAction(presenter))
            } else {
                // The level dialog opens only when the lookup result is non-null and its level is
                // below both 3 and newLevel. A null result or a higher level skips it.
                if (ry1.g(presenter)?.let { it.level < 3 && it.level < newLevel } == true) {
                    presenter.dialogHost.setLevel(newLevel)
                }
            }
        }
    }

    fun rewardLesson(lesson: StudyLesson) {
        // A lesson already marked done adds no points, dialog, analytics or reminder.
        if (lesson.isDone) return
        // Both values use !!, so a null streak value or a null pointsToLevel result throws here.
        val oldScore = presenter.stateHolder.streak.value!!
        val gainedPoints = lesson.points
        val newScore = oldScore + gainedPoints
        val newLevel = pointsToLevel(newScore)!!
        // A level-up means the level derived from the new score is greater than what getStreak()
        // returns.
        val leveledUp = newLevel > presenter.stateHolder.getStreak()!!
        // The action uses the lesson id as its type and "lesson" as its group, carrying the lesson
        // level and the points gained.
        presenter.stateHolder.addAction(
            Action(
                type = lesson.lessonId, typeGroup = "lesson", params = LessonParams(
                    level = lesson.level, points = gainedPoints
                )
            )
        )

        // Chooses the title and message. Without a level-up it shows the points text. Level 1 gets
        // the first-level text, level 6 gets the study-done text with no points, and any other
        // level gets the new-level text. The level branches index study_levels_labels by newLevel,
        // so the array needs at least newLevel + 1 entries.
        val content = if (!leveledUp) {
            presenter.context.getString(R.string.coach_points_added_title) to presenter.context.getString(
                R.string.coach_points_added_text,
                presenter.context.resources.getQuantityString(
                    R.plurals.points_add_plurals,
                    gainedPoints,
                    gainedPoints
                )
            ).parseHtml()
        } else if (newLevel == 1) {
            presenter.context.getString(R.string.coach_first_level_title) to presenter.context.getString(
                R.string.coach_first_level_text,
                presenter.context.resources.getQuantityString(
                    R.plurals.points_add_plurals,
                    gainedPoints,
                    gainedPoints
                ),
                presenter.context.resources.getStringArray(R.array.study_levels_labels)[newLevel]
            ).parseHtml()
        } else if (newLevel == 6) {
            presenter.context.getString(R.string.coach_study_done_title) to presenter.context.getString(
                R.string.coach_study_done_text
            ).parseHtml()
        } else {
            presenter.context.getString(R.string.coach_new_level_title) to presenter.context.getString(
                R.string.coach_new_level_text,
                presenter.context.resources.getQuantityString(
                    R.plurals.points_add_plurals,
                    gainedPoints,
                    gainedPoints
                ),
                presenter.context.resources.getStringArray(R.array.study_levels_labels)[newLevel]
            ).parseHtml()
        }

        // The animation follows the same four branches as the text: badge, bear_like, heart and
        // trophy.
        presenter.navigator.setDialog(
            DialogData(
                title = content.first, message = content.second, cancelLabel = presenter.context.getString(R.string.continue_label), cancelAction = AfterLessonAction(
                    presenter, leveledUp, newLevel
                ), lottieId = if (!leveledUp) {
                    R.raw.badge
                } else if (newLevel == 1) {
                    R.raw.bear_like
                } else if (newLevel == 6) {
                    R.raw.heart
                } else {
                    R.raw.trophy
                }
            )
        )
        // Points are tracked on every reward. The user level and an event such as "level_3" for
        // newLevel 3 are sent only on a level-up.
        presenter.analytics.trackPoints(gainedPoints)
        if (leveledUp) {
            presenter.analytics.setUserLevel(newLevel)
            presenter.analytics.trackEvent("level_$newLevel")
        }
        // Each rewarded lesson restarts the reminder period from now.
        scheduleReminder()
    }

    fun scheduleReminder() {
        // Unique work named "104" with the REPLACE policy means each call replaces any existing
        // schedule instead of adding a second one. It runs every 24 hours within a 30-minute flex
        // window.
        WorkManager.getInstance(presenter.context).enqueueUniquePeriodicWork(
            "104", ExistingPeriodicWorkPolicy.REPLACE, PeriodicWorkRequest.Builder(
                StudyWorker::class.java, 24, TimeUnit.HOURS, 30, TimeUnit.MINUTES
            ).build()
        )
    }
}
