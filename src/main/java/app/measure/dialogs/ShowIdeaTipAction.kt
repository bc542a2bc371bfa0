/*
 * When invoked, resolves the title and message resource ids through the presenter's context and
 * shows them, with a close label and the idea animation, through the presenter's dialog host.
 */
package app.measure.dialogs

import app.dialog.DialogData
import app.coach2.AppPresenter
import ru.mellerex.fat.burner.R

class ShowIdeaTipAction(
    private val navigator: AppPresenter,
    private val title: Int,
    private val message: Int
) : Function0<Unit> {
    override fun invoke(): Unit {
        val dialogHost = navigator.navigator
        val context = navigator.context
        val dialog = DialogData(
            title = context.getString(title),
            message = context.getString(message),
            cancelLabel = context.getString(R.string.close_label),
            lottieId = R.raw.idea
        )
        dialogHost.setDialog(dialog)
    }
}
