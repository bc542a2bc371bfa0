package app.screens

import androidx.compose.runtime.MutableState
import app.coach2.AppPresenter
import app.content.StudyPart

/**
 * Disabled state for a part card: part is premium and user is not.
 */
class PartCardStateJob(
    private val owner: StudyPart,
    private val presenter: AppPresenter,
    private val enabledState: MutableState<Boolean>,
) {
    fun run() {
        // True only when the part is premium and the user is not; free parts always give false.
        enabledState.value = owner.isPremium && !presenter.settingsStore.isPurchaseDataValid()
    }
}
