package app.screens

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.domain.entities.WeightTrackerSets

private class WeightTrackerNameChanged(
    private val sets: WeightTrackerSets,
    private val host: AppPresenter,
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Every edit is saved at once, with only the name replaced.
        saveWeightTrackerSets(sets.copy(name = it), host)
    }
}
