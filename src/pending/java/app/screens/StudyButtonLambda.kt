package app.screens

import androidx.compose.runtime.Composable
import app.measure.dialogs.resourceLabelButton
import ru.mellerex.fat.burner.R

/**
 * Each read of this property builds a new lambda. The click action gets the TaskSheet receiver,
 * not the SheetScope.
 */
internal val TaskSheet.StudyButtonLambda: @Composable SheetScope.() -> Unit
    get() = {
        resourceLabelButton(
            labelResId = R.string.part_study,
            iconResId = R.drawable.ic_school_black_24dp,
            onClick = NavigateStudyAction(this@StudyButtonLambda),
        )
    }
