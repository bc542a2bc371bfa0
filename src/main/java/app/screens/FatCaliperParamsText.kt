/*
 * Shows the calc_fat_caliper_params2 string resource as plain Text, in the style supplied at
 * construction.
 */
package app.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import ru.mellerex.fat.burner.R

class FatCaliperParamsText(private val style: TextStyle) {
    @Composable operator fun invoke() {
        Text(stringResource(R.string.calc_fat_caliper_params2), style = style)
    }
}
