/*
 * Draws one study-part card: a cropped 2:1 banner image with a status subtitle and a progress
 * overlay, followed by the part title, subtitle text and a forward arrow. The disabled and
 * highlighted flags choose three alpha levels, which are applied to the image, the title and the
 * text. Disabled also grays the image, replaces the status line and hides the arrow. premiumState
 * is read during composition, so a change to its value recomposes the status line.
 */
package app.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.content.StudyPart
import app.measure.dialogs.Subtitle
import ru.mellerex.fat.burner.R

@Composable
fun StudyPartsContent(
    disabled: Boolean, highlighted: Boolean,
    studyState: StudyPart, premiumState: MutableState<Boolean>) {

    Column(Modifier.fillMaxWidth()) {
        // The triple holds the image, title and text alphas in that order. The disabled check
        // comes first, so it takes precedence over highlighted.
        val (imageAlpha, titleAlpha, textAlpha) = if(disabled) {
            Triple(ContentAlpha.medium, ContentAlpha.medium, ContentAlpha.disabled)
        } else if(highlighted) {
            Triple(1f, ContentAlpha.high, ContentAlpha.medium)
        } else {
            Triple(1f, ContentAlpha.high, ContentAlpha.medium)
        }

        Box(Modifier.fillMaxWidth()) {
            Image(
                painter = painterResource(studyState.imageId),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().aspectRatio(2f).clip(MaterialTheme.shapes.medium),
                contentScale = ContentScale.Crop,
                alpha = imageAlpha,
                // disabled parts are drawn in grayscale
                colorFilter = if(disabled)
                    ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) })
                else null
            )
            // The status line uses the first case that applies: the disabled label, then the gold
            // premium label, then the done count. For example, a part with 3 lessons, 1 of them
            // done, passes 1 and 3 to the format string.
            if(disabled) Subtitle(stringResource(R.string.study_part_disabled))
            else if(premiumState.value) Subtitle(stringResource(R.string.premium_label), colorResource(R.color.gold))
            else {
                val done = studyState.lessons.count { it.isDone }
                Subtitle(stringResource(R.string.study_part_done, done, studyState.lessons.size))
            }

            // This box matches the image's full width and 2:1 ratio, so bottom-start alignment
            // places the progress at the image's bottom-left corner.
            Box(Modifier.fillMaxWidth().aspectRatio(2f), contentAlignment = Alignment.BottomStart) {
                PartProgress(studyState)
            }
        }

        Row(Modifier.padding(16.dp)) {
            // weight(1f) gives the text column all remaining width, which keeps the arrow pinned
            // to the right edge.
            Column(Modifier.weight(1f)) {
                // The alpha is supplied through LocalContentAlpha so that Text picks it up without
                // an explicit color.
                CompositionLocalProvider(LocalContentAlpha provides titleAlpha) {
                    Text(
                        text = stringResource(studyState.titleId),
                        style = MaterialTheme.typography.body1
                    )
                }
                CompositionLocalProvider(LocalContentAlpha provides textAlpha) {
                    SubtitleText(studyState)()
                }
            }
            // The spacer and the arrow are added only for enabled parts.
            if(!disabled) {
                Spacer(Modifier.width(8.dp))
                CompositionLocalProvider(LocalContentAlpha provides textAlpha) {
                    Icon(Icons.Default.KeyboardArrowRight, contentDescription = null)
                }
            }
        }
    }
}
