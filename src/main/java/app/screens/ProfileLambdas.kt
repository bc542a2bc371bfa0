/*
 * Holds three composable lambdas that each draw the user profile text in the bodyLarge style, with
 * 24 dp of padding below it.
 */
package app.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.mellerex.fat.burner.R

/**
 * Each property is built once, when the object is first used, so every caller shares the same
 * lambda instances across compositions.
 */
object ProfileLambdas {
    /**
     * The string and typography are read during composition, so the text follows the current
     * locale and theme.
     */
    val lambdaProfileText1: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.user_profile_text),
            modifier = Modifier.padding(bottom = 24.dp),
            style = MaterialTheme.typography.bodyLarge,
        )
    }

    /**
     * Draws exactly what lambdaProfileText1 draws, but changing one lambda does not change the
     * others.
     */
    val lambdaProfileText2: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.user_profile_text),
            modifier = Modifier.padding(bottom = 24.dp),
            style = MaterialTheme.typography.bodyLarge,
        )
    }

    val lambdaProfileText3: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.user_profile_text),
            modifier = Modifier.padding(bottom = 24.dp),
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}
