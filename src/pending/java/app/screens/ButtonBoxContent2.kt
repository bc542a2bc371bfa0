package app.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import app.dialog.labelledButton
import ru.mellerex.fat.burner.R

/**
 * Single button that opens the meals action for the task held by this sheet.
 */
internal class ButtonBoxContent2(private val state: TaskSheet) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        labelledButton(
            label = R.string.part_course,
            iconRes = R.drawable.ic_tune_black_24dp,
            onClick = OpenMealsAction(state),
        )
    }
}
