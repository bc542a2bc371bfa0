package app.screens

import app.coach2.AppPresenter

/**
 * Changes only themeIndex. All other settings are copied from the current profile.
 */
internal class SettingsUpdater2(private val presenter: AppPresenter) : (Int) -> Unit {
    override fun invoke(themeIndex: Int) {
        presenter.profileManager.updateSettings(
            presenter.profileManager.profile.settings.copy(themeIndex = themeIndex)
        )
    }
}
