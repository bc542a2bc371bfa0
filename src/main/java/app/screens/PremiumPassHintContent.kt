/*
 * Draws a caption hint in a column, above a centered, selectable value for the given pass type.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.mellerex.fat.burner.R

@Composable
fun PremiumPassHintContent(passType: String) {
    Column {
        Text(
            text = stringResource(R.string.premium_has_pass_forever_ru_hint),
            modifier = Modifier.padding(16.dp),
            style = MaterialTheme.typography.caption
        )
        // The row fills the width with 16dp side padding, 8dp above and 36dp below, centering its
        // content horizontally and aligning it to the top.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 8.dp, bottom = 36.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // SelectionContainer lets the user select and copy the text drawn by
            // PremiumPassHintValue.
            SelectionContainer {
                PremiumPassHintValue(passType)
            }
        }
    }
}
