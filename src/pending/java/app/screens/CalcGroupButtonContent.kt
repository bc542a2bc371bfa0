/*
 * Draws a labelled button with a calculate icon inside a box; clicking it runs OpenCalcGroupAction
 * for the given calculation screen.
 */
package app.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import app.measure.dialogs.resourceLabelButton
import ru.mellerex.fat.burner.R

@Composable
fun BoxScope.CalcGroupButtonContent(screenData: CalcScreenData) {
    resourceLabelButton(
        R.string.part_calc_group,
        R.drawable.ic_calculate_black_24dp,
        onClick = OpenCalcGroupAction(screenData)
    )
}
