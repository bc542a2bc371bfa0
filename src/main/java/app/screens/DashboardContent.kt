/*
 * Lays out the dashboard as three stacked layers in one Box: a 4:3 header that crossfades
 * onboarding plan content, a slide-animated timeslot pager, and a top bar pinned to the header's
 * bottom edge. Both animations are keyed on the navigator's refreshCount, so one step change moves
 * header and pager together. All the mutable states are created by the caller and only passed
 * through, so the header, pager and top bar read and write the same values.
 */
package app.screens

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.screens.TimeslotPagerContent
import app.coach2.AppPresenter
import app.measure.dialogs.CrossSlide
import java.util.Date
import kotlin.Pair
import ru.mellerex.fat.burner.domain.entities.Timeslot

/**
 * Each state is owned by the caller. This class only hands the same instances to
 * OnboardingPlanContent and TimeslotPagerContent, so edits made in one are seen by the other.
 */
class DashboardContent(private val viewModel: AppPresenter, private val weekTaskPairs: List<Pair<Int, Int>>, private val mealTaskPairs: List<Pair<Int, Int>>, private val expandedState: MutableIntState, private val progressState: MutableIntState, private val sliderState: MutableIntState, private val dateState: MutableState<Date?>, private val startDate: Date, private val flagState: MutableIntState, private val timeState: MutableState<Date?>, private val slotState: MutableState<Timeslot>, private val count: Int) {
    @Composable
    operator fun invoke() {
        Box(Modifier.fillMaxSize()) {
            // The 1.3333334f ratio gives a 4:3 area. The Spacer further down uses the same ratio,
            // so both values must change together.
            Box(Modifier.fillMaxWidth().aspectRatio(1.3333334f), contentAlignment = Alignment.BottomStart) {
                // The page value is refreshCount, so each step change crossfades the whole header
                // into the plan content for the new step.
                Crossfade(viewModel.navigator.refreshCount, label = "animation_onboard_header") { page ->
                    OnboardingPlanContent(weekTaskPairs, mealTaskPairs, expandedState, progressState)(page)
                }
            }
            // The ScrollState sits inside a MutableState so the pager content can swap it out. The
            // top bar action then follows whichever instance is current.
            val scrollHolder = remember { mutableStateOf(ScrollState(0)) }
            val scrollState = scrollHolder.value
            // Keyed on scrollState, so a new action is built whenever the holder's value is
            // replaced. Without the key, the top bar would keep the first ScrollState.
            val onScroll = remember(scrollState) { ScrollStateAction(scrollHolder) }
            val page = viewModel.navigator.refreshCount
            val navigator = viewModel.navigator
            // Pages slide in from the start side when the step went back.
            CrossSlide(page, direction = if (navigator.refreshCount < navigator.lastRefresh) -1 else 1) { step ->
                TimeslotPagerContent(scrollHolder, weekTaskPairs, viewModel, expandedState, mealTaskPairs, sliderState, dateState, startDate, progressState, flagState, timeState, slotState)(step)
            }
            // Box draws later children on top, so this Column puts the top bar above the header
            // and the pager.
            Column {
                // Keeps the top bar below the header area
                Spacer(Modifier.fillMaxWidth().aspectRatio(1.3333334f))
                // The -28 dp offset pulls the bar up so it straddles the bottom edge of the 4:3
                // header area.
                DrawTopBar(count, onScroll, Modifier.fillMaxWidth().padding(horizontal = 16.dp).offset(y = (-28).dp))
            }
        }
    }
}
