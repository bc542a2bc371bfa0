/*
 * Screen data for one calculator item: the title comes from the item's titleId resource and the
 * body is CalcInputs, which receives this object and so can reach calcParams and loadingState.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import app.content.CalcItem
import ru.mellerex.fat.burner.domain.entities.CalcParams

class FoodScreenContent(
    val screenData : CalcItem
) : DescriptionScreenData(), UiMarker {

    var calcParams : CalcParams? = null

    val loadingState = mutableStateOf(false)

    fun setLoading(value: Boolean) {
        loadingState.value = value
    }

    @Composable
    override fun Content() {
        CalcInputs(this)
    }

    @Composable
    override fun title(): String {
        return stringResource(screenData.titleId)
    }


}
