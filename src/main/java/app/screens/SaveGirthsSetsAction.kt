/*
 * Saves new girths tracker sets into the profile settings by copying the current settings and
 * storing the copy through the state holder.
 */
package app.screens

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.domain.entities.GirthsTrackerSets

class SaveGirthsSetsAction(private val viewModel: AppPresenter) : (GirthsTrackerSets) -> Unit {
    
    override fun invoke(p1: GirthsTrackerSets) {
        val stateHolder = viewModel.stateHolder
        // Settings are read again on each call, so the other fields keep the values the profile
        // holds at that moment.
        val old = stateHolder.getProfile().settings
        // Only the girths tracker sets are replaced
        stateHolder.setSettings(
            old.copy(
                old.component1(), old.component2(), old.component3(), old.component4(),
                old.component5(), old.component6(), old.component7(), old.component8(),
                old.component9(), old.component10(), p1, old.component12()
            )
        )
    }
}
