/*
 * Dismisses the dialog first, then runs extAction, which must be non-null.
 */
package app.dialog

import app.coach2.DismissCourseDialogAction

class DismissThenExtAction(
    val dismiss: DismissCourseDialogAction,
    val data: DialogData
) : () -> Unit {
    override fun invoke() {
        dismiss()
        data.extAction!!.invoke()
    }
}
