/*
 * Builds a column through direct Composer calls with three sections. Each section is an HTML text
 * from a string resource in body2 style, followed by an InfoBox whose content is Interact,
 * Interact2 or Interact3 for the same lesson screen, with dividers between sections. The calls
 * must follow the Compose runtime protocol: groups open and close in strict nesting, the layout
 * node is created on the first pass and reused later, and every group key must stay the same
 * across recompositions so the runtime can match its stored slots.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalTypography
import androidx.compose.material.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.compose.lambda.composableLambda
import app.timeutil.rememberParsedHtml
import app.ui.Divider
import g0.f8_2.c as Text
import app.ui.InfoBox
import ru.mellerex.fat.burner.R
import s1.f_2.b as stringResource

class MealTextsContent(
    val coachState: LessonScreen,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // When the masked flags equal 2, no input changed, so if the composer allows skipping, the
        // previous output is kept and the body is not rerun.
        if (flags and 0xB == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Column layout
        composer.startReplaceableGroup(-483455358)
        val modifier1 = Modifier
        val columnMeasure = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)

        composer.startReplaceableGroup(-1323940314)
        // The key hash is read before the node is entered, then stored on it further down.
        val oldCompKey = currentCompositeKeyHash(composer)
        val localMap = composer.currentCompositionLocalMap
        val compose_ui_node_factory = ComposeUiNode.Constructor
        val scopedLayout = modifierMaterializerOf(modifier1)
        // Nodes can only be built through an Applier; otherwise invalidApplier aborts composition.
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        // The first composition creates the layout node; later passes reuse the existing one.
        if (composer.inserting) {
            composer.createNode(compose_ui_node_factory)
        } else {
            composer.useNode()
        }
        // Updater.set writes to the node only when inserting or when the value differs from the
        // last pass.
        Updater<ComposeUiNode>(composer).set(columnMeasure, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val compKeyAction = ComposeUiNode.SetCompositeKeyHash
        // The remembered slot keeps the last applied hash, so the hash is reapplied only on
        // insertion or change.
        if (composer.inserting || composer.rememberedValue() != oldCompKey) {
            composer.updateRememberedValue(oldCompKey)
            composer.apply(oldCompKey, compKeyAction)
        }
        // Applies the modifier to the node; this must run after the node is entered and before the
        // children group opens.
        scopedLayout(SkippableUpdater(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)

        val parsedText1 = rememberParsedHtml(stringResource(R.string.coach_meal_text_1, composer), null, false, composer, 6)
        val typography = composer.consume(LocalTypography) as Typography
        val textPadding = 16.dp
        // Padding is 16dp on the left, right and top, with none at the bottom, so the gap below
        // comes from the InfoBox's 8dp.
        val scopedLayout2 = modifier1.padding(horizontal = textPadding).padding(top = textPadding)
        val tone = 131068
        Text(
            parsedText1,
            scopedLayout2,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            typography.body2,
            composer,
            48,
            0,
            tone
        )
        val boxPadding = 8.dp
        // Each InfoBox has 8dp padding on all sides and gets its content as a lambda wrapped with
        // its own fixed key.
        InfoBox(
            modifier1.padding(boxPadding),
            null,
            composableLambda(composer, 965337724, Interact(coachState)),
            composer,
            390,
            2
        )
        // A divider with default settings closes the first section; the same text, box and divider
        // pattern repeats below.
        Divider(null, 0L, 0.0f, 0.0f, composer, 0, 15)
        val parsedText2 = rememberParsedHtml(stringResource(R.string.coach_meal_text_2, composer), null, false, composer, 6)
        val typography2 = composer.consume(LocalTypography) as Typography
        Text(
            parsedText2,
            modifier1.padding(horizontal = textPadding).padding(top = textPadding),
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            typography2.body2,
            composer,
            48,
            0,
            tone
        )
        InfoBox(
            modifier1.padding(boxPadding),
            null,
            composableLambda(composer, -1720348685, Interact2(coachState)),
            composer,
            390,
            2
        )
        Divider(null, 0L, 0.0f, 0.0f, composer, 0, 15)
        val parsedText3 = rememberParsedHtml(stringResource(R.string.coach_meal_text_3, composer), null, false, composer, 6)
        val typography3 = composer.consume(LocalTypography) as Typography
        Text(
            parsedText3,
            modifier1.padding(horizontal = textPadding).padding(top = textPadding),
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            typography3.body2,
            composer,
            48,
            0,
            tone
        )
        // The third section ends with its InfoBox and no divider.
        InfoBox(
            modifier1.padding(boxPadding),
            null,
            composableLambda(composer, -210326860, Interact3(coachState)),
            composer,
            390,
            2
        )

        // end of the column
        composer.endReplaceableGroup()
        // Closing runs in reverse order of opening: the children group, the node, then the two
        // layout groups; any mismatch breaks the composer's group structure.
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        return
    }
}
