package app.screens

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.domain.entities.WeightTrackerSets

internal class WeightTrackerToggle2(private val sets: WeightTrackerSets, private val appState: AppPresenter) : Function1<Boolean, Unit>
{

  override fun invoke(p: Boolean)
  {
    // Only showWaterMass changes. The held sets stay as they were, and the copy is saved.
    val newSets = sets.copy(showWaterMass = p)
    WeightTrackerSetsSaver(appState)(newSets)
  }
}
