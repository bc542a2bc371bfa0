/*
 * Queues a water lesson screen as the pending screen, reusing the card's presenter.
 */
package app.screens

import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.Task

class AddWaterAction(
    private val card: LessonScreen,
) : () -> Unit {
    override fun invoke() {
        // A fresh Task of type "water" is built on every invoke, using the water colour and label
        // resources.
        card.presenter.navigator.setPendingScreen(
            LessonScreen(
                Task(
                    "water",
                    "\ue544",
                    R.color.typeWater,
                    R.string.coach_water_label,
                ),
                card.presenter,
            ),
        )
    }
}
