/*
 * The water page reads the profile's course and shows a scrolling column with an on/off switch, an
 * interval slider, a notification switch and a link to the water notification channel. Each
 * control works on the course snapshot read in this composition.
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
 * The water page of the course settings: its switches, its interval and its notification channel.
 */
@Composable
fun WaterParams() {
    val presenter = presenterLocal.current
    // Without a course, the page renders nothing.
    val course = presenter.stateHolder.getProfile().course ?: return
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        showSwitchItem(stringResource(R.string.coach_water_label), checked = course.waterOn, showDivider = true,
            action = CourseFlagToggle(presenter, course))
        // The slider starts at course.waterInterval and is bounded between 1800 and 14400, in the
        // same units as that field.
        showSliderDialog(course.waterInterval, 1800, 14400, title = stringResource(R.string.coach_course_params_interval),
            action = CourseDurationChangeHandler(presenter, course))
        // The checked state comes from course.waterNotify in the snapshot read above.
        showSwitchItem(stringResource(R.string.coach_course_params_notifications_title), checked = course.waterNotify,
            action = CourseSwitchUpdater(presenter, course))
        // This item is a plain click target with a description rather than a toggle.
        showSwitchItem(stringResource(R.string.notification_channel_water_name),
            stringResource(R.string.notification_channel_water_description), onClick = CreateSecondChannelAction(presenter))
    }
}
