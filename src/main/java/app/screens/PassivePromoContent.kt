/*
 * Draws a column with the course settings text and a text button inside a ContentBox. The button
 * takes its colour from the screen's task and navigates to the course section preset to the SLEEP
 * set type.
 */
package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog.CourseSetType
import app.measure.dialogs.ContentBox
import app.measure.dialogs.textButton
import ru.mellerex.fat.burner.R

/**
 * The rest task's promo card: the course settings text and a button to the rest settings.
 */
@Composable
fun PassivePromoContent(screen: LessonScreen) {
    Column {
        Text(
            stringResource(R.string.coach_course_params_text),
            Modifier.padding(horizontal = 16.dp).padding(top = 16.dp),
            style = MaterialTheme.typography.body1,
        )
        ContentBox(Modifier.padding(8.dp)) {
            // colorId is a resource id, resolved with colorResource on each composition; every
            // click builds a new CourseSection.
            textButton(
                stringResource(R.string.coach_course_params_title),
                textColor = colorResource(screen.task.colorId),
                onClick = { screen.presenter.navigator.navigateTo(CourseSection(CourseSetType.SLEEP)) },
            )
        }
    }
}
