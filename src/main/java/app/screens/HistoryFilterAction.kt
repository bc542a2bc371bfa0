/*
 * Turns on one history filter flag chosen by a type string, stores the result through the state
 * holder and then opens the history tab.
 */
package app.screens

class HistoryFilterAction(private val screenData: LessonScreen, private val type: String) : () -> Unit {

    override fun invoke() {
        val presenter = screenData.presenter
        val historyFilter = presenter.stateHolder.getProfile().settings.historyFilter
        // each type switches on its own flag of the history filter, the rest stays as it is
        val filter = when (type) {
            "tracker" -> historyFilter.run {
                copy(component1(), component2(), component3(), true, component5(), component6(), component7())
            }
            "meal" -> historyFilter.run {
                copy(component1(), component2(), component3(), component4(), component5(), component6(), true)
            }
            "sleep" -> historyFilter.run {
                // For "sleep", the fifth component becomes true and the other six are copied from
                // the current filter.
                copy(component1(), component2(), component3(), component4(), true, component6(), component7())
            }
            "water" -> historyFilter.run {
                copy(component1(), component2(), component3(), component4(), component5(), true, component7())
            }
            else -> null
        }
        // An unknown type yields null, so the stored filter is left untouched.
        if (filter != null) {
            presenter.stateHolder.applyActionsFilter(filter, false)
        }
        // Navigation runs for every type, including unknown ones, and only after any filter has
        // been handed to the state holder.
        presenter.navigator.navigateTo(HistoryTabContent())
    }
}
