/*
 * Lays out the coach mentor section as a column of headed boxes that unlock with mentorLevel. The
 * mentor-system card always shows, the course-parameter buttons appear above level 1, and the food
 * buttons appear above level 2. coachScreen is passed through to the content of every box.
 */
package app.screens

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
import app.measure.dialogs.ContentBox
import ru.mellerex.fat.burner.R

@Composable
fun CoachMentorContent(mentorLevel: Int, coachScreen: LessonScreen) {

    Column {
        Text(
            modifier = Modifier.padding(horizontal = 16.dp).padding(top = 16.dp),
            text = stringResource(R.string.coach_mentor_sys),
            style = MaterialTheme.typography.body1)

        ContentBox(Modifier.padding(8.dp)) {
            MentorSystemCardContent(coachScreen)
        }

        // The checks are nested, so the levels add up: level 3 shows all three sections, while
        // level 1 or below shows only the first.
        if(mentorLevel > 1) {
            Divider()
            Text(
                modifier = Modifier.padding(horizontal = 16.dp).padding(top = 16.dp),
                text = stringResource(R.string.coach_mentor_params),
                style = MaterialTheme.typography.body1)
            ContentBox(Modifier.padding(8.dp)) {
                // The built content is invoked with the receiver of this ContentBox lambda.
                CourseButtonBox(coachScreen)(this)
            }
            if(mentorLevel > 2) {
                Divider()
                // Unlike the other headings, this text goes through rememberParsedHtml, so markup
                // in the food string is rendered.
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp).padding(top = 16.dp),
                    text = rememberParsedHtml(stringResource(R.string.coach_mentor_food)),
                    style = MaterialTheme.typography.body1)
                ContentBox(Modifier.padding(8.dp)) {
                    FoodButtonContent(mentorLevel, coachScreen)(this)
                }
            }
        }
    }
}
