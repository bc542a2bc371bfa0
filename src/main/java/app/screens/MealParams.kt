/*
 * Draws the meal page of the course settings as a scrolling column. Each control gets the
 * presenter and the course as read in this composition, and its action object receives the new
 * value. The last item has no checked state and only triggers CreateChannelAction.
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
 * The meal page of the course settings: its switches, its interval, the water question after a meal and the
 * notification channel.
 */
@Composable
fun MealParams() {
    val presenter = presenterLocal.current
    // With no course on the profile, the page draws nothing.
    val course = presenter.stateHolder.getProfile().course ?: return
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        showSwitchItem(stringResource(R.string.coach_meal_label), checked = course.mealOn, showDivider = true,
            action = CourseUpdate(presenter, course))
        // The bounds 7200 and 21600 are passed as given, and mealInterval is the current value.
        showSliderDialog(course.mealInterval, 7200, 21600, title = stringResource(R.string.coach_course_params_interval),
            action = CourseDurationUpdater(presenter, course))
        showSwitchItem(stringResource(R.string.coach_course_params_meal_ask_water_on), checked = course.mealAskWater,
            action = CourseWaterToggle(presenter, course))
        showSwitchItem(stringResource(R.string.coach_course_params_notifications_title), checked = course.mealNotify,
            action = CourseFlagChanged(presenter, course))
        // This item passes a title, a description and an onClick instead of a checked state and an
        // action.
        showSwitchItem(stringResource(R.string.notification_channel_meal_name),
            stringResource(R.string.notification_channel_meal_description), onClick = CreateChannelAction(presenter))
    }
}
