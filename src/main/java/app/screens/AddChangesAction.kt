/*
 * Saves the edited action from its state holders, requests an interstitial through the auth
 * controller, then returns to the previous screen, doing all three on each invoke.
 */
package app.screens

import androidx.compose.runtime.MutableState
import app.billing.showInterstitial
import app.coach2.AppPresenter
import ru.mellerex.fat.burner.domain.entities.Action
import ru.mellerex.fat.burner.domain.entities.Measures
import java.util.Date

class AddChangesAction(
    private val valueState: MutableState<Boolean>,
    private val dateState: MutableState<Date>,
    private val textState: MutableState<String?>,
    private val measuresState: MutableState<Measures>,
    private val action: Action,
    private val presenter: AppPresenter,
    private val isNew: Boolean,
    private val isSynced: Boolean,
) : () -> Unit {
    override fun invoke() {
        // isNew and isSynced are passed unchanged, so saveAction alone decides how the action is
        // stored.
        saveAction(
            valueState,
            dateState,
            textState,
            measuresState,
            action,
            presenter,
            isNew,
            isSynced,
        )
        showInterstitial(
            presenter.authController,
            60000L,
        )
        // Going back comes last, so the previous screen shows only after saveAction and
        // showInterstitial have returned.
        presenter.navigator.goBack()
    }
}
