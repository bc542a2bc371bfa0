/*
 * Draws the mentor page of the course settings as a scrolling column: a main switch with a
 * divider, an interval slider, two more switches and a channel item. The course is read from the
 * profile on every recomposition and passed with the presenter to each action object.
 */
package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.coach2.presenterLocal
import app.measure.dialogs.showSliderDialog
import app.measure.dialogs.showSwitchItem
import ru.mellerex.fat.burner.R

/**
 * The mentor page of the course settings: the mentor, its interval, its confirmation, its notifications and the
 * info channel.
 */
@Composable
fun MentorParams() {
    val presenter = presenterLocal.current
    // The page stays empty when the profile has no course.
    val course = presenter.stateHolder.getProfile().course ?: return
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        showSwitchItem(stringResource(R.string.coach_course_params_mentor_on), checked = course.mentorOn, showDivider = true,
            action = CourseSetAutoUpdate(presenter, course))
        // The bounds 43200 and 259200, with step 60, are passed straight to showSliderDialog.
        showSliderDialog(course.mentorInterval, 43200, 259200, step = 60, title = stringResource(R.string.coach_course_params_interval),
            action = CourseLongLambda(presenter, course))
        showSwitchItem(stringResource(R.string.coach_course_params_mentor_confirm), checked = course.mentorConfirm,
            action = CourseToggleAction(presenter, course))
        showSwitchItem(stringResource(R.string.coach_course_params_notifications_title), checked = course.mentorNotify,
            action = CourseFlagUpdater(presenter, course))
        // The channel item has no checked state; its onClick goes to CreateFirstChannelAction.
        showSwitchItem(stringResource(R.string.notification_channel_info_name),
            stringResource(R.string.notification_channel_info_description), onClick = CreateFirstChannelAction(presenter))
    }
}
