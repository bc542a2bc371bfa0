/*
 * Composable that shows the single string resource calc_fat_body_params2 as a plain Text, styled
 * with the TextStyle the caller passes in.
 */
package app.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import ru.mellerex.fat.burner.R

/**
 * Text content for Body Params screen
 */
@Composable
fun BodyParamsTextContent(style: TextStyle) {
    Text(text = stringResource(R.string.calc_fat_body_params2), style = style)
}
