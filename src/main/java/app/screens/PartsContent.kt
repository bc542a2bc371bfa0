/*
 * Builds Compose pieces for a screen of course parts: a history row and a food row, an add icon,
 * and two boxes that fill the screen and center their content. Each piece is a Content composable
 * inside a nested object, and a @Composable lambda val exposes it. The rows reach their captions
 * through these slot vals and do not call the caption objects directly. Each caption is drawn
 * inside a CompositionLocalProvider that sets LocalContentAlpha to medium, so it is dimmer than
 * the row title. PartsListColumnContent draws sectionSlot the same way.
 */
package app.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.coach2.iconFontFamily
import ru.mellerex.fat.burner.R

object PartsContent {

    // region Slot

    val historyDescriptionSlot: @Composable () -> Unit = {
        HistoryDescriptionContent.Content()
    }

    /**
     * Caption for the history row, used only through historyDescriptionSlot.
     */
    object HistoryDescriptionContent {

        @Composable
        fun Content() {
            // The 4dp top padding keeps the caption off the subtitle1 title above it in the row's
            // Column.
            Text(
                modifier = Modifier.padding(top = 4.dp),
                text = stringResource(R.string.part_history_description),
                style = MaterialTheme.typography.caption
            )
        }

    }

    val historySlot: @Composable () -> Unit = {
        HistoryPartContent.Content()
    }

    /**
     * Row with a large font glyph on the left and a title and caption on the right.
     */
    object HistoryPartContent {

        @Composable
        fun Content() {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp)
            ) {
                // A fixed 100dp square centers the 48sp glyph, so the text column starts at the
                // same offset in both rows.
                Box(
                    modifier = Modifier.size(100.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The glyph is text drawn in iconFontFamily, and the escaped string is a code
                    // point in that font, colored with the theme primary.
                    Text(
                        text = "\uE889",
                        color = MaterialTheme.colors.primary,
                        fontSize = 48.sp,
                        fontFamily = iconFontFamily
                    )
                }
                // The 16dp horizontal padding separates the text from the glyph box and from the
                // row's right edge.
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp)
                ) {
                    Text(
                        text = stringResource(R.string.part_history),
                        style = MaterialTheme.typography.subtitle1
                    )
                    // Only the caption is inside this provider, so the title above keeps the
                    // default content alpha.
                    CompositionLocalProvider(
                        LocalContentAlpha provides ContentAlpha.medium
                    ) {
                        // Goes through the slot val, which calls
                        // HistoryDescriptionContent.Content.
                        historyDescriptionSlot()
                    }
                }
            }
        }

    }

    val foodDescriptionSlot: @Composable () -> Unit = {
        FoodDescriptionContent.Content()
    }

    object FoodDescriptionContent {

        @Composable
        fun Content() {
            Text(
                modifier = Modifier.padding(top = 4.dp),
                text = stringResource(R.string.part_food_description),
                style = MaterialTheme.typography.caption
            )
        }

    }

    val foodSlot: @Composable () -> Unit = {
        FoodPartContent.Content()
    }

    /**
     * Same layout as HistoryPartContent, with a different glyph, color and strings.
     */
    object FoodPartContent {

        @Composable
        fun Content() {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp)
            ) {
                Box(
                    modifier = Modifier.size(100.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The color comes from the typeMeal color resource and not from the theme,
                    // unlike the history glyph.
                    Text(
                        text = "\uEA19",
                        color = colorResource(R.color.typeMeal),
                        fontSize = 48.sp,
                        fontFamily = iconFontFamily
                    )
                }
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
                {
                    Text(
                        text = stringResource(R.string.part_food),
                        style = MaterialTheme.typography.subtitle1
                    )
                    // Dims only the food caption, as in the history row.
                    CompositionLocalProvider(
                        LocalContentAlpha provides ContentAlpha.medium
                    ) {
                        foodDescriptionSlot()
                    }
                }
            }
        }

    }

    // endregion

    val addIconSlot: @Composable () -> Unit = {
        AddIconContent.Content()
    }

    /**
     * Both AddIconContent and AddIconFabContent draw the same add drawable.
     */
    object AddIconContent {

        @Composable
        fun Content() {
            // A null contentDescription makes the icon decorative, so accessibility services skip
            // it.
            Icon(
                painter = painterResource(id = R.drawable.ic_outline_add_24px),
                contentDescription = null
            )
        }

    }

    /**
     * sectionSlot draws AddIconFabContent, and it is what PartsListColumnContent centers.
     */
    val sectionSlot: @Composable () -> Unit = {
        AddIconFabContent.Content()
    }

    object AddIconFabContent {

        @Composable
        fun Content() {
            Icon(
                painter = painterResource(id = R.drawable.ic_outline_add_24px),
                contentDescription = null
            )
        }

    }

    // region Content

    object PartsListColumnContent {

        @Composable
        fun Content() {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // With medium alpha, the Icon's default tint comes out dimmed.
                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium)
                {
                    sectionSlot()
                }
            }
        }

    }

    object ShowChartContent {

        @Composable
        fun Content() {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // The label is a hardcoded string, not a string resource, so it is not localized.
                Text(text = "Show chart")
            }
        }
    }

    // endregion
}
