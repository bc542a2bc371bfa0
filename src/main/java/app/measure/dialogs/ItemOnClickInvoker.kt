/*
 * Runs the item's extAction when invoked; a null action makes it a no-op.
 */
package app.measure.dialogs

import app.dialog.DialogData

internal class ItemOnClickInvoker(val item: DialogData) : () -> Unit {

    override fun invoke() {
        item.extAction?.invoke()
    }

}
