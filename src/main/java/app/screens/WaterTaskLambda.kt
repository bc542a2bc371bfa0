/*
 * Click handler that sets a LessonScreen for a fixed "water" Task with the typeWater colour as the
 * navigator's pending screen.
 */
package app.screens

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.Task

class WaterTaskLambda(private val host: AppPresenter) : () -> Unit {

    override fun invoke() {
        host.navigator.setPendingScreen(
            LessonScreen(Task("water", "\ue544", R.color.typeWater, 0), host)
        )
    }
}
