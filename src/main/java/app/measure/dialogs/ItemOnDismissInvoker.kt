/*
 * Runs the item's doneAction when invoked; nothing happens when doneAction is null.
 */
package app.measure.dialogs

import app.dialog.DialogData

internal class ItemOnDismissInvoker(val item: DialogData) : () -> Unit {

    override fun invoke() {
        item.doneAction?.invoke()
    }

}
