/*
 * The rest page reads the profile's course and shows a scrolling column with an on/off switch, a
 * time picker for the first passive slot, a notification switch and a link to the sleep
 * notification channel. The edits shown here write a changed copy of the course back through the
 * presenter.
 */
package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.coach2.presenterLocal
import app.measure.dialogs.showSwitchItem
import app.widgets.HoursAndMinutesPickerSheet
import ru.mellerex.fat.burner.R

/**
 * The rest (passive) page of the course settings: the rest window, its switches and its
 * notification channel.
 */
@Composable
fun SleepParams() {
    val presenter = presenterLocal.current
    // Without a course, the page renders nothing.
    val course = presenter.stateHolder.getProfile().course ?: return
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        showSwitchItem(stringResource(R.string.coach_passive_label), checked = course.passiveOn, showDivider = true,
            action = CourseFlagUpdate(presenter, course))
        Column(Modifier.padding(16.dp)) {
            // Only the first slot is edited, and the rest are kept: slots [a, b] with c picked
            // become [c, b].
            HoursAndMinutesPickerSheet(course.passiveSlots.first()) { slot ->
                presenter.dialogHost.saveCourse(course.copy(passiveSlots = listOf(slot) + course.passiveSlots.drop(1)))
            }
        }
        // The checked state comes from course.passiveNotify in the snapshot read above.
        showSwitchItem(stringResource(R.string.coach_course_params_notifications_title), checked = course.passiveNotify,
            action = CoursePresenterToggleLambda(presenter, course))
        // This item is a plain click target with a description rather than a toggle.
        showSwitchItem(stringResource(R.string.notification_channel_sleep_name),
            stringResource(R.string.notification_channel_sleep_description), onClick = ChannelOpenAction(presenter))
    }
}
