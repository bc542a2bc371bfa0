/*
 * Holds ready-made composable text snippets for the weight and fat tracking results, each reading
 * one string resource. The explanatory texts use body2 typography, while the percent and mass mode
 * labels take the surrounding default text style.
 */
package app.screens

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.mellerex.fat.burner.R

object ResultComposables {
    val weightExtText: @Composable () -> Unit = {
        Text(
            stringResource(R.string.tracking_weight_ext_text),
            style = MaterialTheme.typography.body2
        )
    }

    val weightPercentText: @Composable () -> Unit = { Text(stringResource(R.string.tracking_weight_ext_mode_percent)) }

    val weightMassText: @Composable () -> Unit = { Text(stringResource(R.string.tracking_weight_ext_mode_mass)) }

    val weightOtherText: @Composable () -> Unit = {
        Text(
            stringResource(R.string.tracking_weight_other_text), style =
            MaterialTheme.typography.body2
        )
    }

    val fatExtText: @Composable () -> Unit = {
        Text(
            stringResource(R.string.tracking_fat_ext_text),
            style = MaterialTheme.typography.body2
        )
    }

    /**
     * Shows the same string in the same style as fatExtText, so the two render identically.
     */
    val fatExtAltText: @Composable () -> Unit = {
        Text(
            stringResource(R.string.tracking_fat_ext_text),
            style = MaterialTheme.typography.body2
        )
    }

}
