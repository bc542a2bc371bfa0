package app.dialog

import com.github.mikephil.charting.data.Entry
import java.math.BigDecimal
import kotlin.jvm.internal.Ref
import ru.mellerex.fat.burner.domain.entities.MeasuresParams

/**
 * Returns the decimal if its absolute value is greater than 50, otherwise zero.
 */
internal fun zeroIfOutOfRange(value: BigDecimal): BigDecimal {
    // Values with an absolute value above 50 pass through and all others become zero. For example,
    // -60 stays, while 30 and exactly 50 both give zero. The comparison ignores scale.
    return value.takeIf { it.abs() > BigDecimal(50.0) } ?: BigDecimal(0.0)
}

/**
 * Adds a new entry to lineDataSet list with range update.
 */
internal fun addRangedEntry(
    min: Ref.FloatRef,
    max: Ref.FloatRef,
    x: Float,
    y: Float,
    lineDataSet: ArrayList<Entry>,
    needRangeCondition: Boolean
) {
    // y of zero or below is dropped and leaves min and max unchanged. min and max only ever widen,
    // so callers must seed them outside the expected range.
    if (y > 0.0f) {
        if (needRangeCondition) {
            min.element = if (min.element > y) y else min.element
            max.element = if (max.element < y) y else max.element
        }
        lineDataSet.add(Entry(x, y))
    }
}

/**
 * Adds a new entry to lineDataSet list with range update checking y.
 */
internal fun addRangedEntryChecked(
    min: Ref.FloatRef,
    max: Ref.FloatRef,
    x: Float,
    y: Float,
    lineDataSet: ArrayList<Entry>,
    needRangeCondition: Boolean
) {
    if (y > 0.0f) {
        if (needRangeCondition) {
            min.element = if (min.element > y) y else min.element
            max.element = if (max.element < y) y else max.element
        }
        lineDataSet.add(Entry(x, y))
    }
}

/**
 * Adds the entry to the chart, labelled with field when it is not blank, if y > 0.
 */
internal fun addLabeledEntry(x: Float, y: Float, lineDataSet: ArrayList<Entry>, field: String?) {
    if (y > 0.0f) {
        // A null or blank field adds an unlabeled entry.
        field?.let { value ->
            if (value.isBlank().not()) {
                lineDataSet.add(Entry(x, y, value))
            } else lineDataSet.add(Entry(x, y))
        } ?: lineDataSet.add(Entry(x, y))
    }
}

/**
 * Short method that extracts weight as BigDecimal value from TrackerAction.
 */
internal fun parseWeight(action: TrackerAction?): BigDecimal {
    // A null action, params other than MeasuresParams, or a missing weight all yield zero.
    val param = ((action?.action?.params) as? MeasuresParams)
    return param?.measures?.weight?.let { BigDecimal(it) } ?: BigDecimal(0.0)
}
