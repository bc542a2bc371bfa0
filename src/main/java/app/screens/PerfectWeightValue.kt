/*
 * Renders one weight value in the valuePerfectWeight colour. formatWeight turns the int value, the
 * BigDecimal and the NumberFormat into one string, using the presenter's context. That context is
 * cast to ContextWrapper, so any other Context type throws ClassCastException here. splitFirstWord
 * then cuts the string at its first word, and MeasureValue draws both parts in that colour.
 */
package app.screens

import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import app.coach2.AppPresenter
import app.coach2.splitFirstWord
import app.timeutil.formatWeight
import java.math.BigDecimal
import java.text.NumberFormat
import kotlin.Pair
import ru.mellerex.fat.burner.R

internal class PerfectWeightValue(
    private val presenter: AppPresenter,
    private val value: Int,
    private val decimal: BigDecimal,
    private val numberFormat: NumberFormat,
) {
    @Composable
    operator fun invoke() {
        val parts: Pair<String, String> = splitFirstWord(
            formatWeight(
                presenter.context as ContextWrapper,
                value,
                decimal,
                numberFormat
            )
        )
        // first is the number text and second is the unit text produced by splitFirstWord.
        parts.first.let { first: String ->
            parts.second.let { second: String ->
                val color: Color = colorResource(R.color.valuePerfectWeight)
                MeasureValue(color, first, second)
            }
        }
    }
}
