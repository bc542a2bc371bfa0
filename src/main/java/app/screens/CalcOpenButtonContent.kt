/*
 * Draws a labelled icon button inside a caller's box scope, whose action saves a result through a
 * SaveResultAction built from the held calculation params and presenter.
 */
package app.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import app.coach2.AppPresenter
import app.measure.dialogs.resourceLabelButton
import ru.mellerex.fat.burner.domain.entities.CalcParams
import ru.mellerex.fat.burner.R

class CalcOpenButtonContent(
    private val params: CalcParams,
    private val viewModel: AppPresenter
) {

    @Composable
    operator fun invoke(buttonBox: BoxScope) {
        // A new action object is built on each recomposition from the constructor's params and
        // presenter.
        resourceLabelButton(
            R.string.calc_open_label,
            R.drawable.ic_outline_visibility_24dp,
            action = SaveResultAction(params, viewModel)
        )
    }
}
