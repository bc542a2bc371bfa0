/*
 * Shows the empty-list message in body1 style, choosing the filter message when the query is empty
 * and the search message otherwise.
 */
package app.screens

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.mellerex.fat.burner.R

class NoDataLabelContent(private val query: String) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            stringResource(
                if (query.isEmpty()) R.string.no_data_filter_label else R.string.no_data_search_label
            ),
            style = MaterialTheme.typography.body1
        )
    }
}
