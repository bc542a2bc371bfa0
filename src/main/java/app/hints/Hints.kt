package app.hints

import app.billing.CurrencyFormatter

/**
 * Adds the label of a missing measurement to [list], for a report line that names what to enter.
 */
fun addHint(controller: CurrencyFormatter, labelResId: Int, list: MutableList<String>) {
    list.add(controller.context.getString(labelResId))
}
