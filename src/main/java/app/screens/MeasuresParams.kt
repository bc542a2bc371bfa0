/*
 * Draws the measures page of the course settings as a scrolling column, laid out like the meal and
 * mentor pages. Each switch and the slider pass the presenter and the course as read in this
 * composition to their action object. The channel item only triggers CreateNotificationChannel.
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
 * The measures page of the course settings: its switches, its interval and its notification channel.
 */
@Composable
fun MeasuresParams() {
    val presenter = presenterLocal.current
    // Returns before drawing anything when the profile has no course.
    val course = presenter.stateHolder.getProfile().course ?: return
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        showSwitchItem(stringResource(R.string.coach_measure_label), checked = course.measuresOn, showDivider = true,
            action = CourseUpdateLambda(presenter, course))
        // Unlike the meal page, this slider passes step = 60, with bounds 86400 and 604800.
        showSliderDialog(course.measuresInterval, 86400, 604800, step = 60, title = stringResource(R.string.coach_course_params_interval),
            action = CourseLongUpdate(presenter, course))
        showSwitchItem(stringResource(R.string.coach_course_params_notifications_title), checked = course.measuresNotify,
            action = CourseSettingsToggle(presenter, course))
        showSwitchItem(stringResource(R.string.notification_channel_measures_name),
            stringResource(R.string.notification_channel_measures_description), onClick = CreateNotificationChannel(presenter))
    }
}
