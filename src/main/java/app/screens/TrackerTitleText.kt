/*
 * Renders the title string of the held TrackerItem in subtitle1 style, resolving titleId as a
 * string resource on each composition.
 */
package app.screens

import app.compose.Composer
import app.content.TrackerItem
import app.resources.StringResources
import app.ui.LocalTypography
import app.ui.TextComponents
import app.ui.Typography
import kotlin.jvm.functions.Function2

internal class TrackerTitleText(private val item: TrackerItem) : Function2<Composer, Int, Unit>
{

  override fun invoke(p1: Composer, p2: Int)
  {
    val j2 = p2 and 11
    // When p2 masked with 11 equals 2 and p1.b() is true, p1.j() runs and no title is built.
    if (j2 == 2)
    {
      if (p1.b())
      {
        p1.j()
        return
      }
    }
    val stringResource = StringResources.stringResource(item.titleId, p1)
    val typography = p1.F(LocalTypography) as Typography
    val textStyle = typography.subtitle1
    TextComponents.b(
        stringResource, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        textStyle, p1, 0, 0, 65534
    )
  }
}
