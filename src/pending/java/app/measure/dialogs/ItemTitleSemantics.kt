/*
 * Semantics block that passes the receiver and the item's doneLabel to t1.y.d.
 */
package app.measure.dialogs

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.dialog.DialogData

internal class ItemTitleSemantics(val item: DialogData) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        t1.y.d(receiver, item.doneLabel)
    }

}
