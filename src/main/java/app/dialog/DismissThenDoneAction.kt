/*
 * Dismisses the dialog first, then runs doneAction, which must be non-null.
 */
package app.dialog

import app.coach2.DismissCourseDialogAction

class DismissThenDoneAction(
    val dismiss: DismissCourseDialogAction,
    val data: DialogData
) : () -> Unit {
    override fun invoke() {
        dismiss()
        data.doneAction!!.invoke()
    }
}
