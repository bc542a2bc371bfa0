/*
 * Two journal blocks, each drawn in a full-width column and each taking the presenter as a
 * parameter instead of reading presenterLocal. CalcParamsBlock shows a calculator result as
 * centred HTML and navigates to CalcResultItem. ParamsBlock shows the formatted action details
 * and, for tracker entries, an edit button that uses OpenTrackerAction.
 */
package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.coach2.AppPresenter
import app.measure.dialogs.textButton
import app.timeutil.rememberParsedHtml
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.Action
import ru.mellerex.fat.burner.domain.entities.CalcParams

/**
 * A saved calculator result: its resume, and a button that opens the whole report.
 */
@Composable
fun CalcParamsBlock(params: CalcParams, presenter: AppPresenter) {
    // Without a result nothing is drawn, not even an empty column.
    val result = params.result ?: return
    Column(Modifier.fillMaxWidth()) {
        Text(
            rememberParsedHtml(result.resume),
            Modifier.fillMaxWidth().padding(bottom = 16.dp),
            color = MaterialTheme.colors.primary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.subtitle1,
        )
        textButton(stringResource(R.string.details_label)) {
            presenter.navigator.navigateTo(CalcResultItem(result))
        }
    }
}

/**
 * The short summary of an entry's values; tracker entries can be opened in their form to be edited.
 */
@Composable
fun ParamsBlock(action: Action, presenter: AppPresenter) {
    Column(Modifier.fillMaxWidth()) {
        // Null or blank details are skipped, so no empty text with its bottom padding is left
        // behind.
        presenter.formatter.getActionDetails(action, true)?.takeUnless { it.isBlank() }?.let {
            Text(it, Modifier.padding(bottom = 8.dp), style = MaterialTheme.typography.body2)
        }
        // Only the "tracker" type group gets the edit button; other groups show the summary alone.
        if (action.typeGroup == "tracker") {
            textButton(
                stringResource(R.string.details_label),
                icon = painterResource(R.drawable.ic_outline_edit_24px),
                onClick = OpenTrackerAction(action, presenter),
            )
        }
    }
}
