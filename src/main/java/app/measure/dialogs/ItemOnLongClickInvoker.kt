/*
 * Runs the item's cancelAction when invoked; does nothing when it is null.
 */
package app.measure.dialogs

import app.dialog.DialogData

internal class ItemOnLongClickInvoker(val item: DialogData) : () -> Unit {

    override fun invoke() {
        item.cancelAction?.invoke()
    }

}
