/*
 * Lays out the water lesson as a column of three parsed HTML texts, coach_water_text_1 to 3, each
 * in body2 style. Each text is followed by a SectionDivider that holds WaterStage1, WaterStage2 or
 * WaterStage3, all built from the held router. A plain Divider sits between each stage and the
 * next text, so the last stage ends the column with no divider. The column node is set up before
 * the first text and closed by end(p1).
 */
package app.screens

import androidx.activity.b_2
import androidx.appcompat.widget.c_2
import androidx.compose.foundation.layout.e_2
import app.compose.Applier
import app.compose.Composer
import app.compose.SkippableUpdater
import app.compose.Updater
import app.compose.currentCompositeKeyHash
import app.compose.invalidApplier
import app.compose.lambda.composableLambda
import app.compose.layout.materialize
import app.compose.node.Node
import app.compose.ui.Alignment
import app.compose.ui.Modifier
import app.layout.end
import app.measure.dialogs.SectionDivider
import app.resources.StringResources
import app.sheet.Arrangement
import app.sheet.columnMeasurePolicy
import app.timeutil.rememberParsedHtml
import app.ui.Divider
import app.ui.LocalTypography
import app.ui.TextComponents
import app.ui.Typography
import kotlin.jvm.functions.Function2
import ru.mellerex.fat.burner.R

internal class CoachWaterContent(private val router: LessonScreen) : Function2<Composer, Int, Unit>
{

  override fun invoke(p1: Composer, p2: Int)
  {
    val j2 = p2 and 11
    // When the masked flags equal 2 and p1.b() is true, only p1.j() runs and the column is never
    // started.
    if (j2 == 2)
    {
      if (p1.b())
      {
        p1.j()
        return
      }
    }
    p1.z(-483455358)
    val companion = Modifier
    val p = columnMeasurePolicy(
        Arrangement.c,
        Alignment.m, p1
    )
    p1.z(-1323940314)
    val g = currentCompositeKeyHash(p1)
    val d = p1.d()
    val constructor = Node.Constructor
    val materializeModifier = materialize(companion)
    // A composer whose s() result is not an Applier leads to invalidApplier() and a thrown
    // NullPointerException.
    if (p1.s() !is Applier<*>)
    {
      invalidApplier()
      throw NullPointerException()
    }
    p1.i()
    // p1.q() chooses between creating the node through p1.E with Node.Constructor and calling
    // p1.e().
    if (p1.q())
    {
      p1.E(constructor)
    }
    else
    {
      p1.e()
    }
    Updater.set(p1, p, Node.SetMeasurePolicy)
    Updater.set(p1, d, Node.SetResolvedCompositionLocals)
    val setCompositeKeyHash = Node.SetCompositeKeyHash
    // The key hash is written when p1.q() is true or p1.A() no longer matches g.
    if (p1.q() || p1.A() != g)
    {
      b_2.g(g, p1, g, setCompositeKeyHash)
    }
    c_2.d(0, materializeModifier, SkippableUpdater(p1), p1, 2058660585)
    // The theme flag is fixed at false here, so this parsing does not follow the current theme.
    val coachWaterText1 = rememberParsedHtml(StringResources.stringResource(R.string.coach_water_text_1, p1), null, false, p1, 6)
    val typography = p1.F(LocalTypography) as Typography
    // Each text gets the same modifier chain, built from companion with 16f values. The chain is
    // rebuilt for every text rather than shared.
    val coachWaterText1CompositeArgument6 = e_2.i(e_2.g(companion, 16f, 0f, 2), 0f, 16f, 0f, 0f, 13)
    TextComponents.c(
        coachWaterText1, coachWaterText1CompositeArgument6, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
        false, 0, 0, null, null, typography.body2, p1, 48, 0, 131068
    )
    // This one modifier is built once and passed to all three SectionDividers.
    val sectionDivider1Modifier = e_2.e(companion, 8f)
    // Each stage lambda is wrapped by composableLambda under its own fixed key, and each stage
    // gets the same router.
    SectionDivider(sectionDivider1Modifier, null, composableLambda(p1, 1598105115, WaterStage1(router)), p1, 390, 2)
    Divider(null, 0L, 0f, 0f, p1, 0, 15)
    val str2 = rememberParsedHtml(StringResources.stringResource(R.string.coach_water_text_2, p1), null, false, p1, 6)
    val typography2 = p1.F(LocalTypography) as Typography
    val arg7 = e_2.i(e_2.g(companion, 16f, 0f, 2), 0f, 16f, 0f, 0f, 13)
    TextComponents.c(
        str2, arg7, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
        typography2.body2, p1, 48, 0, 131068
    )
    SectionDivider(sectionDivider1Modifier, null, composableLambda(p1, -151097916, WaterStage2(router)), p1, 390, 2)
    Divider(null, 0L, 0f, 0f, p1, 0, 15)
    val str3 = rememberParsedHtml(StringResources.stringResource(R.string.coach_water_text_3, p1), null, false, p1, 6)
    val typography3 = p1.F(LocalTypography) as Typography
    val arg8 = e_2.i(e_2.g(companion, 16f, 0f, 2), 0f, 16f, 0f, 0f, 13)
    TextComponents.c(
        str3, arg8, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
        typography3.body2, p1, 48, 0, 131068
    )
    SectionDivider(sectionDivider1Modifier, null, composableLambda(p1, 1560180451, WaterStage3(router)), p1, 390, 2)
    end(p1)
  }
}
