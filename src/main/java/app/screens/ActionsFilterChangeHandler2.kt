/*
 * Wraps one ActionsFilter as a Boolean callback that applies a copy with showSleep replaced,
 * passing false alongside.
 */
package app.screens

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.domain.entities.ActionsFilter

internal class ActionsFilterChangeHandler2(private val p: AppPresenter, private val f: ActionsFilter) :
    (Boolean) -> Unit {
    override fun invoke(filter: Boolean) = p.stateHolder.applyActionsFilter(f.copy(showSleep = filter), false)
}
