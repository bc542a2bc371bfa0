/*
 * Saves the weight tracker sets with a changed flag by passing a copy to a new
 * WeightTrackerSetsSaver bound to the presenter.
 */
package app.screens

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.domain.entities.WeightTrackerSets

class WeightTrackerFlagHandler(
    private val options: WeightTrackerSets,
    private val presenter: AppPresenter
) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        // only the fifth value of the sets changes
        WeightTrackerSetsSaver(presenter)(
            options.run {
                // The held options are only copied, never altered, so repeated calls each start
                // from the same original sets.
                copy(
                    component1(), component2(), component3(), component4(), enabled,
                    component6(), component7(), component8(), component9(), component10(),
                    component11(), component12(), component13(), component14(), component15()
                )
            }
        )
    }
}
