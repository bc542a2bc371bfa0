package app.screens

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.domain.entities.Course

internal class CourseSettingsToggle(private val appState: AppPresenter, private val course: Course) : Function1<Boolean, Unit>
{

  override fun invoke(b: Boolean)
  {
    // Only measuresNotify changes, and the updated copy goes to dialogHost.saveCourse.
    val course = course.copy(measuresNotify = b)
    appState.dialogHost.saveCourse(course)
  }
}
