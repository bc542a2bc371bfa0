/*
 * Fills a row with up to two buttons, secondary then primary, each tinted with the task's color
 * resource.
 */
package app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.measure.dialogs.animatedButton
import app.measure.dialogs.tonalButton
import ru.mellerex.fat.burner.domain.entities.Task

internal class ButtonsRowContent2(
    private val rows: LessonScreen.TaskDetails,
    private val task: Task,
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        scope.apply {
            // Each action is a pair of a string resource id and a click handler; a null action
            // adds no button.
            rows.secondaryAction?.also { item ->
                tonalButton(text = stringResource(item.first), containerColor = colorResource(task.colorId), onClick = item.second)
            }
            // The primary button comes second, so it follows the secondary one in the row.
            rows.primaryAction?.also { item ->
                animatedButton(text = stringResource(item.first), containerColor = colorResource(task.colorId), onClick = item.second)
            }
        }
    }
}
