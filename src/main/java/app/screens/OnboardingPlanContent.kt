/*
 * Renders one onboarding page chosen by index. Page 0 is a centered start message, page 1 depends
 * on the chosen level, page 2 shows a fasting image and page 3 shows a sleep image; any other
 * index draws nothing. The level and fasting choices are read from the two MutableIntState
 * holders. Because their intValue is read during composition, the shown page recomposes when other
 * parts of the onboarding flow change those values. Only the first component of each drawable pair
 * is read, as a drawable id.
 */
package app.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.coach2.withDefaultTextStyle
import ru.mellerex.fat.burner.R
import kotlin.Pair

internal class OnboardingPlanContent(
    private val levelDrawables: List<Pair<Int, Int>>,
    private val fastingDrawables: List<Pair<Int, Int>>,
    private val levelState: MutableIntState,
    private val fastingState: MutableIntState,
) : @Composable (Int) -> Unit {
    @Composable
    override fun invoke(index: Int) {
        if (index == 0) {
            // The background comes before any padding, so it fills the whole page. The text is
            // then inset by 32dp plus the system bar insets.
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.typeStudy0))
                        .padding(32.dp)
                        .systemBarsPadding(),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(R.string.coach_onboard_screen_start),
                    style = MaterialTheme.typography.h4.withDefaultTextStyle(),
                    color = colorResource(R.color.onColored),
                    textAlign = TextAlign.Center,
                )
            }
        } else if (index == 1) {
            // Only level 0 shows an image, read from levelDrawables[0], so that list must not be
            // empty; the first component is the drawable id. Any other level shows the level
            // caption instead.
            if (levelState.intValue == 0) {
                // levelState is 0 in this branch, so this always reads the first pair of
                // levelDrawables.
                Image(
                    painterResource(levelDrawables[levelState.intValue].first),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            } else {
                // Same layout as the start page, with the typeStudy2 background, for every level
                // other than 0.
                Box(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .background(colorResource(R.color.typeStudy2))
                            .padding(32.dp)
                            .systemBarsPadding(),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = stringResource(R.string.coach_onboard_screen_level),
                        style = MaterialTheme.typography.h4.withDefaultTextStyle(),
                        color = colorResource(R.color.onColored),
                        textAlign = TextAlign.Center,
                    )
                }
            }
        } else if (index == 2) {
            // The default fasting image is shown while the first level is selected
            val drawable = if (levelState.intValue == 0) R.drawable.plan_fasting else fastingDrawables[fastingState.intValue].first
            // fastingState.intValue indexes fastingDrawables only when the level is not 0, and
            // then it must be within the list bounds. For example, with three pairs the values 0
            // to 2 work and 3 throws.
            Image(
                painterResource(drawable),
                contentDescription = null,
                modifier =
                    Modifier
                        .fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        } else if (index == 3) {
            // The sleep page reads neither level nor fasting state.
            Image(
                painterResource(R.drawable.plan_sleep),
                contentDescription = null,
                modifier =
                    Modifier
                        .fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }
    }
}
