package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.coach2.AppPresenter
import app.timeutil.rememberParsedHtml
import java.util.Date
import ru.mellerex.fat.burner.R

/**
 * Body of a column-scoped sheet that lists the meal labels plus one custom-date option. All
 * selection state is passed in and written by the click actions, not held here.
 */
class MealPickerSheet(
    val mealTypeState: MutableIntState,
    val labelIndexState: MutableIntState,
    val selectedIndexState: MutableIntState,
    val customDateState: MutableState<Date?>,
    val customDate: Date?,
    val colorPairs: List<Pair<Int, Int>>,
    val sheetHost: AppPresenter,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(sheetScope: ColumnScope, composer: Composer, flags: Int) {
        // The body is skipped only when the flags mark the scope argument unchanged and the
        // composer allows skipping. Otherwise the whole column is emitted again.
        if (flags and 0x51 != 16 || !composer.skipping) {
            val spaceSize = 16.dp
            // The top inset adds up: 24dp from the first padding plus 16dp from the second gives
            // 40dp. The sides and bottom get 24dp.
            val columnScope = Modifier.fillMaxWidth().padding(24.dp).padding(top = spaceSize)

            // Column layout
            composer.startReplaceableGroup(-483455358)
            val columnMeasure = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)

            // Each start call here is paired with one of the end calls at the bottom, closed in
            // reverse order. Removing one on either side breaks the group structure.
            composer.startReplaceableGroup(-1323940314)
            val oldCompKey = currentCompositeKeyHash(composer)
            val localMap = composer.currentCompositionLocalMap
            val compose_ui_node_factory = ComposeUiNode.Constructor
            val scopedLayout = modifierMaterializerOf(columnScope)
            // A layout node can only be emitted through an Applier. Anything else fails here
            // before a node is created.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A new node is created on first composition. On later passes the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(compose_ui_node_factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(
                columnMeasure,
                ComposeUiNode.SetMeasurePolicy
            )
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val compKeyAction = ComposeUiNode.SetCompositeKeyHash
            // The composite key hash is written only for a new node or when it differs from the
            // remembered one, so unchanged passes skip the node update.
            if (composer.inserting || composer.rememberedValue() != oldCompKey) {
                composer.updateRememberedValue(oldCompKey)
                composer.apply(oldCompKey, compKeyAction)
            }
            scopedLayout(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)

            // Meal type 0 always uses the fixed meal color. Other types look up colorPairs by
            // labelIndexState, which must be a valid index into colorPairs.
            val colorRes = if (mealTypeState.intValue == 0) {
                R.color.typeMeal
            } else {
                colorPairs[labelIndexState.intValue].second
            }
            val color = colorResource(colorRes, composer)
            Text(
                rememberParsedHtml(
                    stringResource(R.string.coach_onboard_screen_meal_text, composer),
                    null,
                    false,
                    composer,
                    6
                ),
                null,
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
                (composer.consume(LocalTypography) as Typography).body1,
                composer,
                0,
                0,
                131070
            )
            Spacer(Modifier.height(32.dp), composer, 6)

            composer.startReplaceableGroup(-761615646)
            // One button per label in resource order, each followed by a 16dp gap. The label's
            // position is the index handed to its click action.
            stringArrayResource(R.array.coach_onboard_meal_labels, composer).toList().forEachIndexed { index, label ->
                MealOptionButton(
                    label,
                    null,
                    color,
                    null,
                    MealLabelClickAction(index, sheetHost, selectedIndexState),
                    composer,
                    0,
                    10
                )
                Spacer(Modifier.height(spaceSize), composer, 6)
            }
            composer.endReplaceableGroup()

            val date = customDateState.value
            // Grouping the date branch keeps the slot layout the same whether or not a custom date
            // is set.
            composer.startReplaceableGroup(-761615052)
            val dateText = if (date == null) {
                null
            } else {
                stringResource(
                    R.string.coach_onboard_meal_custom_date,
                    arrayOf(sheetHost.formatters.dateFormat.format(date)),
                    composer
                )
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-761615062)
            // With no custom date, the button falls back to the empty-date label.
            val customText = dateText ?: stringResource(R.string.coach_onboard_meal_custom_empty, composer)
            composer.endReplaceableGroup()
            // The custom-date option uses the same color as the label buttons and comes last, with
            // no gap after it.
            MealOptionButton(
                customText,
                null,
                color,
                null,
                CustomDateClickAction(selectedIndexState, customDateState, customDate, sheetHost),
                composer,
                0,
                10
            )

            // end of the column
            composer.endReplaceableGroup()
            // The node is closed before its two enclosing groups.
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        } else {
            composer.skipToGroupEnd()
        }
        return
    }
}
