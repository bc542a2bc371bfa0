/*
 * Restarts a course from the current moment and keeps its original length. The course comes from
 * ry1.g, or from the profile's courseLast when that returns null. The profile is saved with the
 * shifted course and with the previous course as courseLast. Meals, walks and water are then
 * replanned, and the pending screen is cleared.
 */
package app.screens

import app.coach.floorToFiveMinutes
import com.google.firebase.Timestamp
import com.yandex.mobile.ads.impl.ry1
import ru.mellerex.fat.burner.domain.entities.Course

class FinishCourseAction(private val owner: LessonScreen) : () -> Unit {
    override fun invoke() {
        val scheduleManager = owner.presenter.dialogHost
        val presenter = scheduleManager.presenter
        var course: Course? = ry1.g(presenter)
        if (course == null) {
            course = presenter.stateHolder.getProfile().courseLast
        }
        if (course != null) {
            val timestamp = Timestamp.now()
            val profileStore = presenter.stateHolder
            val profile = presenter.stateHolder.getProfile()
            val finish = course.finishTime.seconds
            // Restart the course now, keeping its original duration
            val newFinishSeconds = timestamp.seconds + finish - course.startTime.seconds
            val nanos = timestamp.nanoseconds
            profileStore.saveProfile(profile.copy(course = course.copy(startTime = timestamp, finishTime = floorToFiveMinutes(Timestamp(newFinishSeconds, nanos))), courseLast = course))
        }
        // This runs even when no course was found and nothing was saved.
        scheduleManager.planMealWalkWater()
        owner.presenter.navigator.setPendingScreen(null)
    }
}
