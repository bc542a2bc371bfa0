/*
 * Binds a screen's data and two task lists so MeasuresSection can be shown through a composable
 * call that takes no arguments.
 */
package app.screens

import androidx.compose.runtime.Composable
import ru.mellerex.fat.burner.domain.entities.Task

class TaskListsContentWrapper(private val screen: DescriptionScreenData, private val first: List<Task>,
                              private val second: List<Task>, private val changed: Int) {
    @Composable
    operator fun invoke() {
        MeasuresSection(screen, first, second)
    }
}
