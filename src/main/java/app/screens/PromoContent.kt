/*
 * Both promo cards hand three string resource ids to PromoTexts, which stacks the texts in one
 * padded column, with a divider between neighbours and each text parsed as HTML.
 */
package app.screens

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.timeutil.rememberParsedHtml
import ru.mellerex.fat.burner.R

/**
 * The water task's promo card: the three water texts, separated by dividers.
 */
@Composable
fun WaterPromoContent(screen: LessonScreen) =
    PromoTexts(R.string.coach_water_text_1, R.string.coach_water_text_2, R.string.coach_water_text_3)

/**
 * The meal task's promo card: the three meal texts, separated by dividers.
 */
@Composable
fun MealPromoContent(screen: LessonScreen) =
    PromoTexts(R.string.coach_meal_text_1, R.string.coach_meal_text_2, R.string.coach_meal_text_3)

/**
 * The id list may have any length; with no ids, the column holds only its bottom padding.
 */
@Composable
private fun PromoTexts(@StringRes vararg texts: Int) {
    Column(Modifier.padding(bottom = 16.dp)) {
        // Dividers go only before the second and later texts, so three texts get two dividers.
        texts.forEachIndexed { index, text ->
            if (index > 0) Divider(Modifier.padding(top = 16.dp))
            // Each string is fetched by id and then parsed, so HTML markup in the resource is
            // rendered as styled text.
            Text(
                rememberParsedHtml(stringResource(text)),
                Modifier.padding(horizontal = 16.dp).padding(top = 16.dp),
                style = MaterialTheme.typography.body2,
            )
        }
    }
}
