/*
 * Builds the quick-add bottom sheet: a header, then three tappable rows for water, meal and
 * measures, then a small bottom gap, all in a column that scrolls vertically when the sheet is too
 * short to fit them. Each row comes from an AddAction, which supplies its glyph, badge color,
 * label and click callback. A tap calls the matching open method on the presenter.
 */
package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.coach2.AppPresenter
import app.coach2.iconFontFamily
import app.coach2.withDefaultTextStyle
import app.measure.dialogs.SheetHeader
import app.screens.AddActionsPanel.AddAction
import ru.mellerex.fat.burner.R

@Composable
fun AddActionsContent(presenter: AppPresenter) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
    ) {
        SheetHeader()
        // remember keeps the same list and its lambdas across recompositions instead of building
        // new click handlers on every pass, so the presenter captured is the one seen at first
        // composition.
        val add = remember {
            listOf(
                AddAction("\ue544", R.color.typeWater, R.string.add_fast_water) { presenter.openWater() },
                AddAction("\ue56c", R.color.typeMeal, R.string.add_fast_meal) { presenter.openMeal() },
                AddAction("\ue41c", R.color.typeMeasure, R.string.add_fast_measures) { presenter.openMeasures() },
            )
        }
        for (item in add) {
            // Rows are a fixed 64dp tall. clickable comes before padding, so the whole full-width
            // row, padding included, takes the tap. Role.Button lets accessibility services
            // announce the row as a button.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(64.dp)
                    .clickable(role = Role.Button, onClick = item.action)
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A 48dp circle filled with the action's type color holds the glyph, centered.
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .background(colorResource(item.colorId), CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // The symbol is a glyph of the symbols font
                    Text(
                        text = item.symbol,
                        color = colorResource(R.color.onColored),
                        fontSize = 24.sp,
                        fontFamily = iconFontFamily,
                    )
                }
                Spacer(Modifier.width(24.dp))
                // weight(1f) gives the label all the width left after the badge and the 24dp gap;
                // with wrapping off and a single line, a long label ends in an ellipsis.
                Text(
                    text = stringResource(item.labelId),
                    modifier = Modifier.weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = MaterialTheme.typography.subtitle1.withDefaultTextStyle(),
                )
            }
        }
        // Leaves 8dp of space below the last row.
        Spacer(Modifier.height(8.dp))
    }
}
