package app.screens

import ru.mellerex.fat.burner.domain.entities.GirthsTrackerSets
import kotlin.jvm.functions.Function1

internal class GirthsTrackerToggle2(private val onChange: (GirthsTrackerSets) -> Unit, private val sets: GirthsTrackerSets) : Function1<Boolean, Unit>
{
  override fun invoke(b: Boolean)
  {
    // Only showInKg changes. The copy goes out through onChange, and this instance keeps its old
    // sets.
    val s = sets.copy(showInKg = b)
    onChange.invoke(s)
  }
}
