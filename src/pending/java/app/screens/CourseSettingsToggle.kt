package app.screens

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.domain.entities.Course
import kotlin.jvm.functions.Function1

internal class CourseSettingsToggle(private val appState: AppPresenter, private val course: Course) : Function1<Boolean, Unit>
{

  override fun invoke(b: Boolean)
  {
    // Only stepDistance changes, and the updated copy goes to dialogHost.s.
    val course = course.copy(stepDistance = b)
    appState.dialogHost.s(course)
  }
}
