/*
 * Screen entry for the food part whose content is FoodFilterScreens.FilterScreen with this item
 * passed in; as a ProfileEditor it keeps name and isVisible in Compose state, so writes recompose
 * whatever reads them.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import ru.mellerex.fat.burner.R

class FoodPartItem : DescriptionScreenData(), ProfileEditor {
    @Composable
    override fun title() = stringResource(R.string.part_food)

    /**
     * Starts empty and hidden; ResetInputAction returns both properties to these values.
     */
    override var name: String by mutableStateOf("")
    override var isVisible: Boolean by mutableStateOf(false)

    @Composable
    override fun Content() {
        FoodFilterScreens.FilterScreen(this)
    }
}
