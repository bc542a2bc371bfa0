/*
 * Holds a composable row body with two labelled icon buttons, save and share, each wired to an
 * action built from the presenter and the calculation result.
 */
package app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.coach2.AppPresenter
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.CalcResult
import app.measure.dialogs.resourceLabelButton

class ButtonsRowContent(val presenter: AppPresenter, val result: CalcResult) {
    /**
     * The lambda is built once per instance, so both actions capture the presenter and result
     * given at construction.
     */
    val invoke: @Composable RowScope.() -> Unit = {
        resourceLabelButton(
            R.string.save_label,
            R.drawable.ic_baseline_save_alt_24px,
            action = SaveReportAction(presenter, result)
        )
        resourceLabelButton(
            R.string.share_label,
            R.drawable.ic_outline_share_24px,
            action = ShareReportAction(presenter, result)
        )
    }

}
