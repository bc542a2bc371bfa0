/*
 * Defers commitValue with the dialog data, the shared BigDecimal holder and the follow-up function
 * until it is invoked.
 */
package app.measure.dialogs

import app.dialog.MeasureDialogData
import java.math.BigDecimal
import kotlin.jvm.internal.Ref

internal class RecalculateAction(private val item: MeasureDialogData, private val ref: Ref.ObjectRef<BigDecimal>, private val function: () -> Unit) : () -> Unit {
    override fun invoke() = commitValue(item, ref, function)
}
