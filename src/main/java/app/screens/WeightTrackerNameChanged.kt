package app.screens

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.domain.entities.WeightTrackerSets

internal class WeightTrackerNameChanged(
    private val sets: WeightTrackerSets,
    private val host: AppPresenter,
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Every edit is saved at once, with only the weight goal replaced.
        WeightTrackerSetsSaver(host)(sets.copy(weightGoal = it))
    }
}
