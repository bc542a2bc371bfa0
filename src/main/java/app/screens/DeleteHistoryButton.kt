/*
 * Composable content for a BoxScope that draws a resource-labelled delete-history button with an
 * outline delete icon, wired to a DeleteTrackingDialog for the captured action and presenter.
 */
package app.screens

import app.coach2.AppPresenter
import app.measure.dialogs.resourceLabelButton
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.Action
import androidx.compose.foundation.layout.BoxScope

internal class DeleteHistoryButton(
    private val action: Action,
    private val presenter: AppPresenter,
) : Function3<BoxScope, j0.k_2, Int, Unit> {
    override fun invoke(sheetScope: BoxScope, composer: j0.k_2, changed: Int) {
        // Drawing is bypassed only when changed and 81 equals 16 and composer.b() is true: changed
        // 16 gives 16 and can skip, while 17 gives 17 and always draws the button.
        if (changed and 81 == 16 && composer.b()) {
            composer.j()
        } else {
            // A new DeleteTrackingDialog is built on every pass with the captured action and
            // presenter.
            resourceLabelButton(
                R.string.delete_history_record_label,
                R.drawable.ic_delete_outline_black_24dp,
                false,
                null,
                DeleteTrackingDialog(action, presenter),
                composer,
                54,
                12,
            )
        }
    }
}
