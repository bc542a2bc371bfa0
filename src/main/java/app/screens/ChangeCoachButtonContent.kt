/*
 * Draws a text button labelled with the coach_passive_change string, coloured from the current
 * task of the held LessonScreen. Tapping it runs OpenRestAction with that same screen.
 */
package app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.measure.dialogs.textButton
import ru.mellerex.fat.burner.R

internal class ChangeCoachButtonContent(private val router: LessonScreen) : @Composable (RowScope) -> Unit
{

  @Composable
  override fun invoke(p1: RowScope)
  {
    val text = stringResource(R.string.coach_passive_change)
    val color = colorResource(router.task.colorId)
    textButton(text = text, textColor = color, onClick = OpenRestAction(router))
  }
}
