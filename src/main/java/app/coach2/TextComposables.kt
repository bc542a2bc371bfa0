/*
 * Defines three fixed text blocks as composable lambdas, each taking a string resource and a style
 * from h8_2.b.current. The food-choice text first goes through rememberParsedHtml and is shown
 * with caption. The other two show their strings as they are, with body2.
 */
package app.coach2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.h8_2
import app.timeutil.rememberParsedHtml
import ru.mellerex.fat.burner.R

val FoodChoiceDescription = @Composable {
    Text(
        rememberParsedHtml(stringResource(R.string.coach_mentor_food), null, false),
        style = h8_2.b.current.caption
    )
}

val IherbPageDescription = @Composable {
    Text(
        text = stringResource(R.string.iherb_page_desc),
        style = h8_2.b.current.body2
    )
}

val StopCourseDescription = @Composable {
    Text(
        text = stringResource(R.string.coach_course_params_finish_text),
        style = h8_2.b.current.body2
    )
}
