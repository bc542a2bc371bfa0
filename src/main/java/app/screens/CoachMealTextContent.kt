/*
 * Renders the coach meal caption below a 24 dp gap. The caption string is chosen by the lesson
 * task's position and is parsed as HTML with the current theme flag.
 */
package app.screens

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.timeutil.rememberParsedHtml
import ru.mellerex.fat.burner.R

class CoachMealTextContent(private val owner: LessonScreen) {
    /**
     * Emits two sibling children into the caller's layout, so the caller's container decides how
     * the spacer and the text are arranged.
     */
    @Composable
    operator fun invoke() {
        // The spacer keeps the caption 24 dp away from whatever the caller placed just before this
        // content.
        Spacer(Modifier.height(24.dp))
        // Negative task position picks coach_meal_text_first, any other picks
        // coach_meal_text_last; the system dark-theme flag goes to rememberParsedHtml.
        Text(
            text = rememberParsedHtml(
                stringResource(if (owner.task.position < 0) R.string.coach_meal_text_first else R.string.coach_meal_text_last),
                0.0,
                isSystemInDarkTheme(),
            ),
            style = MaterialTheme.typography.caption,
        )
    }
}
