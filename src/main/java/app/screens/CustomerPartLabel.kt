/*
 * Description screen for the customer part: its content is PremiumContent for this screen, and its
 * title is a string resource.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.mellerex.fat.burner.R

class CustomerPartLabel : DescriptionScreenData() {
    @Composable
    override fun Content() {
        PremiumContent(this)
    }

    @Composable
    override fun title(): String = stringResource(R.string.part_customer)
}
