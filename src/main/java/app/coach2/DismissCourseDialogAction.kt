/*
 * Closes the current course dialog by setting the navigator's dialog to null.
 */
package app.coach2

class DismissCourseDialogAction(val screen: AppPresenter) : () -> Unit {

  override fun invoke() {
    screen.navigator.setDialog(null)
  }

}
