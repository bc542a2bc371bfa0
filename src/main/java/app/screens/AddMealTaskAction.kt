/*
 * Opens a lesson screen for a newly built meal task, giving the lesson the same presenter whose
 * navigator then shows it.
 */
package app.screens

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.Task

class AddMealTaskAction(private val viewModel: AppPresenter) : () -> Unit {
    override fun invoke() {
        val presenter = viewModel
        val navigator = presenter.navigator
        val task = Task("meal", "\ue56c", R.color.typeMeal, 0)
        val lesson = LessonScreen(task, presenter)
        navigator.setScreen(lesson)
    }
}
