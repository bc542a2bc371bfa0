package app.screens

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import ru.mellerex.fat.burner.R

class NoDataLabelContent(private val query: String) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 0b1011 != 0b10 || !composer.skipping) {
            Text(
                stringResource(
                    if (query.isEmpty()) R.string.no_data_filter_label else R.string.no_data_search_label
                ),
                style = MaterialTheme.typography.body1
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
