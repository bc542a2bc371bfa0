/*
 * Provides caption-styled text composables for the coach's task cards, each showing one string
 * resource. PassiveStatusHint and MeasureHint show the same done-details string. PassiveStateText
 * picks one of two passive labels by isIdle.
 */
package app.screens

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.mellerex.fat.burner.R

@Composable
fun PassiveHint() {
    Text(stringResource(R.string.coach_passive_details), style = MaterialTheme.typography.caption)
}

@Composable
fun PassiveStatusHint() {
    Text(stringResource(R.string.coach_task_details_done), style = MaterialTheme.typography.caption)
}

/**
 * Outside a rest window the rest label is shown, inside one the late label.
 */
@Composable
fun PassiveStateText(isIdle: Boolean) {
    Text(
        stringResource(if (isIdle) R.string.coach_passive_label else R.string.coach_passive_label_late),
        style = MaterialTheme.typography.caption,
    )
}

@Composable
fun MeasureHint() {
    Text(stringResource(R.string.coach_task_details_done), style = MaterialTheme.typography.caption)
}
