package app.screens

import androidx.compose.runtime.MutableState
import app.coach2.AppPresenter
import java.util.Date
import ru.mellerex.fat.burner.domain.entities.Action
import ru.mellerex.fat.burner.domain.entities.Measures

/**
 * Wraps saveAction as a no-argument callback. The state objects themselves are
 * passed, so the values saved are the ones they hold when this is invoked.
 */
internal class SaveChangesAction(
    private val flagState: MutableState<Boolean>,
    private val dateState: MutableState<Date>,
    private val textState: MutableState<String?>,
    private val measuresState: MutableState<Measures>,
    private val action: Action,
    private val presenter: AppPresenter,
    private val isDateEnabled: Boolean,
    private val isTimeEnabled: Boolean,
) : () -> Unit {

    override fun invoke() {
        saveAction(
            flagState,
            dateState,
            textState,
            measuresState,
            action,
            presenter,
            isDateEnabled,
            isTimeEnabled,
        )
    }
}
