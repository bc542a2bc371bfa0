/*
 * Dismisses the dialog first, then runs the cancel callback if one is set.
 */
package app.dialog

import app.coach2.DismissCourseDialogAction

class DismissThenCancelAction(
    val dismiss: DismissCourseDialogAction,
    val data: DialogData
) : () -> Unit {
    override fun invoke() {
        dismiss()
        data.cancelAction?.invoke()
    }
}
