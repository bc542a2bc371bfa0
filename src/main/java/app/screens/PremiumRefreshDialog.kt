/*
 * Opens a confirmation dialog before a premium refresh. Confirming runs EnableActionLambda with
 * the presenter. The cancel button gets a label but no action here.
 */
package app.screens

import app.coach2.AppPresenter
import app.dialog.DialogData
import ru.mellerex.fat.burner.R

/**
 * Shown when premium refresh is about to start.
 */
class PremiumRefreshDialog(
    private val presenter: AppPresenter,
) : () -> Unit {
    override fun invoke() {
        with(presenter) {
            // Title and message are passed by position and the rest by name. Every string is
            // resolved from the presenter's context each time the dialog opens.
            navigator.setDialog(
                DialogData(
                    context.getString(R.string.premium_refresh_start_title),
                    context.getString(
                        R.string.premium_refresh_start_message,
                    ),
                    doneLabel = context.getString(R.string.premium_refresh_label_short),
                    doneAction = EnableActionLambda(this),
                    cancelLabel = context.getString(R.string.cancel_label),
                ),
            )
        }
    }
}
