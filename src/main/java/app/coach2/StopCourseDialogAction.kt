/*
 * Opens a non-windowed confirmation dialog for stopping the course; confirming runs
 * PresenterResetAction. CourseDialogHost wraps each button so it also dismisses the dialog.
 */
package app.coach2

import app.dialog.DialogData
import ru.mellerex.fat.burner.R

class StopCourseDialogAction(val screen: AppPresenter) : () -> Unit {

  override fun invoke() {
      screen.navigator.setDialog(DialogData(
        title = screen.context.getString(R.string.coach_course_stop_title),
        message = screen.context.getString(R.string.coach_course_stop_text),
        doneLabel = screen.context.getString(R.string.coach_course_stop_action),
        doneAction = PresenterResetAction(screen),
        cancelLabel = screen.context.getString(R.string.cancel_label),
        isWindowed = false
      ))
  }

}
