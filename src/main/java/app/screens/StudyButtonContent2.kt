/*
 * Draws the study button with the part_study label and school icon. Clicking it runs
 * OpenStudyAction3 for the held LessonScreen.
 */
package app.screens

import app.compose.Composer
import app.measure.dialogs.resourceLabelButton
import androidx.compose.foundation.layout.BoxScope
import kotlin.jvm.functions.Function3
import ru.mellerex.fat.burner.R

internal class StudyButtonContent2(private val router: LessonScreen) : Function3<BoxScope, Composer, Int, Unit>
{

  override fun invoke(p1: BoxScope, p2: Composer, p3: Int)
  {
    val j2 = p3 and 81
    // If the flags masked with 81 equal 16 and p2.b() is true, p2.j() runs instead of the button.
    if (j2 == 16)
    {
      if (p2.b())
      {
        p2.j()
        return
      }
    }
    resourceLabelButton(R.string.part_study, R.drawable.ic_school_black_24dp, false, null, OpenStudyAction3(router), p2, 54, 12)
  }
}
