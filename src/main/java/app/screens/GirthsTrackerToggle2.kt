package app.screens

import ru.mellerex.fat.burner.domain.entities.GirthsTrackerSets

internal class GirthsTrackerToggle2(private val onChange: (GirthsTrackerSets) -> Unit, private val sets: GirthsTrackerSets) : Function1<Boolean, Unit>
{
  override fun invoke(b: Boolean)
  {
    // Only showShoulderTop changes. The copy goes out through onChange, and this instance keeps its old
    // sets.
    val s = sets.copy(showShoulderTop = b)
    onChange.invoke(s)
  }
}
