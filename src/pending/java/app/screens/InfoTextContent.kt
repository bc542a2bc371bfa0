package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.timeutil.rememberParsedHtml

/**
 * A single right-aligned block of HTML-parsed text at caption style, reduced to 10sp.
 */
class InfoTextContent(
    val text: String,
    changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Skipped only when the flags show no change and the composer allows skipping.
        if (flags and 0xB == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val size = Modifier.fillMaxWidth()
        // End alignment places the text block on the right of the full-width column. TextAlign.End
        // below also right-aligns wrapped lines inside it.
        val columnAlign = Alignment.End

        // Column layout
        composer.startReplaceableGroup(-483455358)
        val columnMeasure = columnMeasurePolicy(Arrangement.Top, columnAlign, composer)
        // These start calls pair with the end calls at the bottom, closed in reverse order.
        composer.startReplaceableGroup(-1323940314)
        val oldCompKey = currentCompositeKeyHash(composer)
        val localMap = composer.currentCompositionLocalMap
        val compose_ui_node_factory = ComposeUiNode.Constructor
        val scopedLayout = modifierMaterializerOf(size)
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        // A new node is created on first composition. Otherwise the existing one is reused.
        if (composer.inserting) {
            composer.createNode(compose_ui_node_factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(columnMeasure, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val compKeyAction = ComposeUiNode.SetCompositeKeyHash
        // The key hash is pushed to the node only when it is new or the hash changed.
        if (composer.inserting || composer.rememberedValue() != oldCompKey) {
            composer.updateRememberedValue(oldCompKey)
            composer.apply(oldCompKey, compKeyAction)
        }
        scopedLayout(SkippableUpdater(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)

        val parsedText = rememberParsedHtml(text, null, false, composer, 6)
        val caption = (composer.consume(LocalTypography) as Typography).caption
        // Only the font size is overridden. Every other caption attribute stays as the theme
        // defines it.
        val style = caption.copy(fontSize = 10.sp)
        val textAlign = TextAlign.End
        Text(
            parsedText,
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            textAlign,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            style,
            composer,
            0,
            0,
            130558
        )

        // end of the column
        composer.endReplaceableGroup()
        // The node closes before its enclosing groups.
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        return
    }
}
