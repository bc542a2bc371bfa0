/*
 * Holds composable lambdas as vals in a single object, so every access returns the same lambda
 * instance. Three no-argument lambdas each render one composable (MainScreen, TopBar,
 * ContentDialog). One lambda delegates to an item's Content. Two build a search label and an add
 * icon from string and drawable resources.
 */
package app.screens

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.coach2.withDefaultTextStyle
import ru.mellerex.fat.burner.R

internal object ComposableSingletons {
    val headerLambda: @Composable () -> Unit = {
        MainScreen()
    }

    val bodyLambda: @Composable () -> Unit = {
        TopBar()
    }

    val footerLambda: @Composable () -> Unit = {
        ContentDialog()
    }

    val itemContentLambda: @Composable (DescriptionScreenData) -> Unit = {
        it.Content()
    }

    /**
     * The label stays on one unwrapped line and is cut with an ellipsis when too long, styled from
     * h6 through withDefaultTextStyle.
     */
    val searchLabelLambda: @Composable () -> Unit = {
        Text(
            stringResource(R.string.search_label),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = MaterialTheme.typography.h6.withDefaultTextStyle()
        )
    }

    val addIconLambda: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_outline_add_24px), stringResource(R.string.tracking_add_label)
        )
    }
}
