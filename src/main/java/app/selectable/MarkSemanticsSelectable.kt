/*
 * Stateless semantics block that tags the node with SelectableGroup, so accessibility services
 * treat its selectable children as one group.
 */
package app.selectable

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object MarkSemanticsSelectable : (SemanticsPropertyReceiver) -> Unit {
	override fun invoke(binding: SemanticsPropertyReceiver): Unit {
		val properties: SemanticsPropertyKey<Unit> = SemanticsProperties.SelectableGroup
		binding[properties] = Unit
	}
}
