package app.coach2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.measure.dialogs.colorButton
import ru.mellerex.fat.burner.R
import x.k_2

/**
 * Usable wherever a composable (k_2) -> Unit is expected; renders the details button.
 */
class DetailsButton(private val onClick: () -> Unit) : @Composable (k_2) -> Unit {
    @Composable
    override fun invoke(scope: k_2) {
        colorButton(text = stringResource(R.string.details_label), onClick = onClick)
    }
}
