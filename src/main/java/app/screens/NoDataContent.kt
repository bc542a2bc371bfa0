/*
 * Renders the no_data_label string as a single Text in the theme's body1 style; noDataComposable
 * in SheetComposables wraps this call.
 */
package app.screens

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.mellerex.fat.burner.R

internal object NoDataContent {
    @Composable
    operator fun invoke() {
        val label: String = stringResource(R.string.no_data_label)
        Text(text = label, style = MaterialTheme.typography.body1)
    }
}
