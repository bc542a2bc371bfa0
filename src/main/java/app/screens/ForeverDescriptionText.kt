/*
 * Renders the premium_details_forever_desc string as one caption-styled text. PremiumComposables
 * wraps this object as foreverLambda.
 */
package app.screens

import app.compose.Composer
import app.resources.StringResources
import app.ui.LocalTypography
import app.ui.TextComponents
import app.ui.Typography
import kotlin.jvm.functions.Function2
import ru.mellerex.fat.burner.R

internal object ForeverDescriptionText : Function2<Composer, Int, Unit>
{

  override fun invoke(p1: Composer, p2: Int)
  {
    // If the masked flags equal 2 and p1.b() is true, only p1.j() runs and no text is built.
    val j2 = p2 and 11
    if (j2 == 2)
    {
      if (p1.b())
      {
        p1.j()
        return
      }
    }
    val stringResource = StringResources.stringResource(R.string.premium_details_forever_desc, p1)
    val typography = p1.F(LocalTypography) as Typography
    val textStyle = typography.caption
    TextComponents.b(
        stringResource, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        textStyle, p1, 0, 0, 65534
    )
  }
}
