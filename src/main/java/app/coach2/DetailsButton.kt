package app.coach2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.measure.dialogs.colorButton
import ru.mellerex.fat.burner.R
import androidx.compose.foundation.layout.BoxScope

/**
 * Usable wherever a composable (BoxScope) -> Unit is expected; renders the details button.
 */
class DetailsButton(private val onClick: () -> Unit) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        colorButton(text = stringResource(R.string.details_label), onClick = onClick)
    }
}
