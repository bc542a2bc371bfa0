package app.screens

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.domain.entities.WeightTrackerSets
import kotlin.jvm.functions.Function1

internal class WeightTrackerToggle2(private val sets: WeightTrackerSets, private val appState: AppPresenter) : Function1<Boolean, Unit>
{

  override fun invoke(p: Boolean)
  {
    // Only submitToProfile changes. The held sets stay as they were, and the copy is saved.
    val newSets = sets.copy(submitToProfile = p)
    saveWeightTrackerSets(sets = newSets, appState)
  }
}
