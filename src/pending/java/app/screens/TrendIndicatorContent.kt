/*
 * Renders a trend value as a TrackerProgressItem whose color, icon and text follow the sign of
 * trend.value. Positive and negative values show the formatted absolute amount with the up or down
 * color and icon. Zero shows the stable label with no icon.
 */
package app.screens

import android.content.ContextWrapper
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.dialog.ProfileStatus
import app.coach2.AppPresenter
import app.presenter.splitFirstWord
import app.timeutil.formatWaterVolume
import ru.mellerex.fat.burner.R
import java.math.BigDecimal
import java.text.NumberFormat

class TrendIndicatorContent(
    private val trend: ProfileStatus,
    private val viewModel: AppPresenter,
    private val fractionDigits: Int,
    private val numberFormat: NumberFormat
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Masked flags equal to 0b10 with a skipping composer mean the group is skipped; for
        // example changed 0b0110 masks to 0b0010 and can skip, while 0b0100 masks to 0 and always
        // draws.
        if (changed and 0b1011 != 0b10 || !composer.skipping) j0.call(composer) {
            val value = trend.value.run {
                when {
                    // compareTo ignores BigDecimal scale, so 0.00 also falls to the stable case; a
                    // value of -1.5 gives the formatted 1.5 with the down color and icon.
                    compareTo(BigDecimal(0)) > 0 -> Triple(
                        (viewModel.context as ContextWrapper).formatWaterVolume(fractionDigits, abs(), numberFormat),
                        R.color.valueUp,
                        R.drawable.ic_round_trending_up_24px
                    )
                    compareTo(BigDecimal(0)) < 0 -> Triple(
                        (viewModel.context as ContextWrapper).formatWaterVolume(fractionDigits, abs(), numberFormat),
                        R.color.valueDown,
                        R.drawable.ic_round_trending_down_24px
                    )
                    else -> Triple(
                        stringResource(R.string.tracking_actions_stable_short),
                        R.color.valueStable,
                        null
                    )
                }
            }
            val (text, suffix) = value.first.run {
                when {
                    // Only texts that have an icon, that is formatted amounts, are split into text
                    // and suffix; the stable label stays whole with a null suffix.
                    value.third != null -> splitFirstWord()
                    else -> Pair(this, null)
                }
            }
            TrackerProgressItem(colorResource(value.second), text, suffix, value.third)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
