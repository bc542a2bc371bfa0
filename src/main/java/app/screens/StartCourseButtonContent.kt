/*
 * Composable content for an animated-visibility block that shows an outlined start-course button
 * with a done icon. It holds the presenter, a position, a date and five pieces of dialog state,
 * and hands all of them to CoachCourseStartAction as the click handler, so that action can read
 * and change the dialog counters, timeslot and date. The scope passed in by the animation is not
 * used.
 */
package app.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.coach2.AppPresenter
import app.measure.dialogs.animatedButton
import java.util.Date
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.Timeslot

/**
 * The states are created and owned by the caller; this class only passes them on and keeps no
 * state of its own.
 */
class StartCourseButtonContent(
    private val owner: AppPresenter,
    private val position: Int,
    private val date: Date,
    private val courseStartDialogNoBackCounterState: MutableIntState,
    private val courseStartDialogNoFoodCounterState: MutableIntState,
    private val courseStartDialogDbTimeslotState: MutableState<Timeslot>,
    private val courseStartDialogCounterState: MutableIntState,
    private val courseStartDialogDbDateState: MutableState<Date?>
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // Every click hands the same position, date and dialog states to a new
        // CoachCourseStartAction.
        animatedButton(
            stringResource(R.string.coach_onboard_start_course),
            isOutlined = true,
            icon = painterResource(R.drawable.ic_baseline_done_24px),
            onClick = CoachCourseStartAction(
                owner,
                position,
                date,
                courseStartDialogNoBackCounterState,
                courseStartDialogNoFoodCounterState,
                courseStartDialogDbTimeslotState,
                courseStartDialogCounterState,
                courseStartDialogDbDateState
            )
        )
    }
}
