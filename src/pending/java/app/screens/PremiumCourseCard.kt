/*
 * Draws a course card from a CalcItem. The card is a wide cropped image with a premium caption
 * placed at the image's top start corner when the item is premium, then a padded title and a body
 * shown at medium content alpha. It is written as a function of a Composer and a change mask, and
 * its layout runs inside j0.call.
 */
package app.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.CaptionText
import app.content.CalcItem
import ru.mellerex.fat.burner.R

private class PremiumCourseCard(
    private val card: CalcItem,
) : (Composer?, Int) -> Unit {
    /**
     * A null composer makes the !! throw NullPointerException before anything is drawn.
     */
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) = j0.call(composer!!) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Box(modifier = Modifier.fillMaxWidth()) {
                // aspectRatio(4f) makes the height a quarter of the width, so 360dp wide gives
                // 90dp tall. clip then rounds the image with the theme's medium shape.
                Image(
                    painterResource(id = card.imageId),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .aspectRatio(4f)
                            .clip(MaterialTheme.shapes.medium),
                    contentScale = ContentScale.Crop,
                )
                if (card.premium) {
                    CaptionText(
                        text = stringResource(R.string.premium_label),
                        color = colorResource(R.color.gold),
                    )
                }
            }
            Column(modifier = Modifier.padding(16.dp)) {
                Text(
                    text = stringResource(card.titleId),
                    style = MaterialTheme.typography.h6,
                )
                // Only the body gets medium alpha; the title above keeps the default content
                // alpha.
                CompositionLocalProvider(
                    LocalContentAlpha provides ContentAlpha.medium,
                ) {
                    PremiumCardBody(card)
                }
            }
        }
    }
}
