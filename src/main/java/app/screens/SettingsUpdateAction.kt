/*
 * Writes a new energy caloric adjustment into the profile settings through the state holder.
 */
package app.screens

import app.coach2.AppPresenter

class SettingsUpdateAction(private val viewHost: AppPresenter) : (Int) -> Unit {

    override fun invoke(energyCaloricAdjustment: Int) {
        // only the second value of the settings changes
        viewHost.stateHolder.setSettings(
            viewHost.stateHolder.getProfile().settings.run {
                // Settings are read afresh on each call, so the other eleven values keep whatever
                // the profile holds at that moment.
                copy(
                    component1(), energyCaloricAdjustment, component3(), component4(), component5(), component6(),
                    component7(), component8(), component9(), component10(), component11(), component12()
                )
            }
        )
    }
}
