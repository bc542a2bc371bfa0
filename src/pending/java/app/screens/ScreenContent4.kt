/*
 * Emits, through direct Composer calls, a column padded 8dp horizontally and 16dp vertically that
 * holds one TrackerHeader for the presenter's current state value. The calls run in the order the
 * Compose runtime needs: open the groups, create or reuse the layout node, set its measure policy,
 * locals and key hash, apply the modifier, emit the child, then close everything in reverse.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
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
import app.coach2.AppPresenter

class ScreenContent4(
    val screen: AppPresenter,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // With masked flags equal to 2, nothing changed, so a skipping composer keeps the previous
        // output.
        if (flags and 0xB == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier3 = Modifier.padding(horizontal = 8.dp, vertical = 16.dp)

        // Column layout
        composer.startReplaceableGroup(-483455358)
        val columnMeasure = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
        composer.startReplaceableGroup(-1323940314)
        val oldCompKey = currentCompositeKeyHash(composer)
        val localMap = composer.currentCompositionLocalMap
        val compose_ui_node_factory = ComposeUiNode.Constructor
        // Built from the padded modifier, so the padding belongs to the column node itself rather
        // than to the header.
        val scopedLayout = modifierMaterializerOf(modifier3)
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(compose_ui_node_factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(columnMeasure, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val compKeyAction = ComposeUiNode.SetCompositeKeyHash
        // Stores and reapplies the key hash only on insertion or when it differs from the
        // remembered one.
        if (composer.inserting || composer.rememberedValue() != oldCompKey) {
            composer.updateRememberedValue(oldCompKey)
            composer.apply(oldCompKey, compKeyAction)
        }
        scopedLayout(SkippableUpdater(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)

        // The header receives the state holder's value as read during this composition, plus the
        // fixed argument 2.
        TrackerHeader(screen.stateHolder.value, 2, null, composer, 56, 4)

        // end of the column
        composer.endReplaceableGroup()
        // The node and groups close in reverse order of opening.
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        return
    }
}
