package app.screens

import app.compose.Composer
import app.measure.dialogs.textButton
import app.resources.ColorResources
import app.resources.StringResources
import app.sheet.SheetScope
import kotlin.jvm.functions.Function3
import ru.mellerex.fat.burner.R

internal class ChangeCoachButtonContent(private val router: StudyCoach) : Function3<SheetScope, Composer, Int, Unit>
{

  override fun invoke(p1: SheetScope, p2: Composer, p3: Int)
  {
    // Same early return as the other sheet buttons: 16 must be the only bit of 81 set, and p2.b()
    // true.
    val j2 = p3 and 81
    if (j2 == 16)
    {
      if (p2.b())
      {
        p2.j()
        return
      }
    }
    val text = StringResources.stringResource(R.string.coach_passive_change, p2)
    // The button colour follows router.task.colorId, so it changes with the current task.
    val color = ColorResources.colorResource(router.task.colorId, p2)
    textButton(
        text = text, lead = null, isEnabled = false, color = color, textColor = null, onClick = OpenRestAction(router),
        composer = p2, changed = 0, buttonFlags = 22
    )
  }
}
