/*
 * A screen description titled from a string resource, whose body CalcContent draws with this
 * instance passed in.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.mellerex.fat.burner.R

class CalcGroupTitle : DescriptionScreenData() {
	@Composable
	override fun title() = stringResource(R.string.part_calc_group)

	@Composable
	override fun Content() {
		CalcContent(this)
	}
}
