package app.screens

import app.coach2.AppPresenter

/**
 * Changes only massUnits. All other settings are copied from the current profile.
 */
internal class SettingsUpdater2(private val presenter: AppPresenter) : (Int) -> Unit {
    override fun invoke(themeIndex: Int) {
        presenter.stateHolder.setSettings(
            presenter.stateHolder.getProfile().settings.copy(massUnits = themeIndex)
        )
    }
}
