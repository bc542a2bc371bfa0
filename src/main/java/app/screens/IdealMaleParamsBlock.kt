/*
 * Passes calc_ideal_male_params, taken through s1.f_2.b and rememberParsedHtml, with the stored
 * style to g0.f8_2.c. When `$changed` masked with 11 is 2 and `$composer`.b() holds, only
 * `$composer`.j() runs instead.
 */
package app.screens

import app.timeutil.rememberParsedHtml
import ru.mellerex.fat.burner.R

class IdealMaleParamsBlock(
  val style: v1.b0_2
)  : Function2<j0.k_2, Int, Unit> {
  override operator fun invoke(
    `$composer`: j0.k_2,
    `$changed`: Int,
  ) {
    if ((`$changed` and 11) == 2 && `$composer`.b()) {
      `$composer`.j()
    } else {
      g0.f8_2.c(rememberParsedHtml(s1.f_2.b(R.string.calc_ideal_male_params, `$composer`), null, false, `$composer`, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, style, `$composer`, 0, 0, 131070)
    }
  }
}
