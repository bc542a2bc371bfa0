package app.screens

import androidx.compose.runtime.Composable
import app.coach2.AppPresenter
import app.measure.dialogs.ActionButton
import ru.mellerex.fat.burner.R

/** Button box content: a "Show all" button with the history icon. */
class ShowAllButtonLambda(private val host: AppPresenter) {
    @Composable
    operator fun x.k_2.invoke() {
        // A new click handler is built on each composition, bound to the same presenter.
        ActionButton(
            R.string.show_all_label,
            R.drawable.ic_outline_history_24px,
            onClick = NavigateOnClick(host),
        )
    }
}
