package app.screens

import androidx.compose.runtime.MutableState
import app.coach2.AppPresenter
import app.timeutil.formatCoachTime

/**
 * Formatted text for the duration held in the state.
 */
class DurationLabelProvider(
    private val presenter: AppPresenter,
    private val durationState: MutableState<Long>,
) : () -> String {
    /**
     * The state value is divided by 1000, truncating, before formatting; 90500 becomes 90.
     */
    override fun invoke(): String =
        formatCoachTime(
            presenter.context,
            durationState.value / 1000L,
        )
}
