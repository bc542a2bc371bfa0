/*
 * Draws the history button with the part_history label and the outline history icon. Its click
 * runs a HistoryFilterAction built from the held router and label.
 */
package app.screens

import app.compose.Composer
import app.measure.dialogs.resourceLabelButton
import androidx.compose.foundation.layout.BoxScope
import kotlin.jvm.functions.Function3
import ru.mellerex.fat.burner.R

internal class HistoryButtonContent(private val router: LessonScreen, private val label: String) : Function3<BoxScope, Composer, Int, Unit>
{

  override fun invoke(p1: BoxScope, p2: Composer, p3: Int)
  {
    val j2 = p3 and 81
    // Here the mask is 81 checked against 16. When it matches and p2.b() is true, p2.j() runs and
    // resourceLabelButton is never called.
    if (j2 == 16)
    {
      if (p2.b())
      {
        p2.j()
        return
      }
    }
    resourceLabelButton(
        R.string.part_history, R.drawable.ic_outline_history_24px, false, null,
        HistoryFilterAction(router, label), p2, 54, 12
    )
  }
}
