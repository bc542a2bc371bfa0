/*
 * Describes the calculation-result section: screen data titled by the part_calc_result string,
 * with ResultView drawn for this item and its result as content.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.CalcResult

class CalcResultItem(
    val result: CalcResult,
) : DescriptionScreenData(), UiMarker {

    @Composable
    override fun title() = stringResource(R.string.part_calc_result)

    @Composable
    override fun Content() = ResultView(this)
}
