package app.measure.dialogs

import app.coach.isValidMeasure
import app.dialog.MeasureDialogData
import java.math.BigDecimal
import kotlin.jvm.internal.Ref

/**
 * Passes the entered value, or null when it is not valid, to the item's action and then closes.
 */
internal fun commitValue(item: MeasureDialogData, ref: Ref.ObjectRef<BigDecimal>, function: () -> Unit) {
    item.action(ref.element.takeIf { isValidMeasure(it) }?.toString())
    function()
}
