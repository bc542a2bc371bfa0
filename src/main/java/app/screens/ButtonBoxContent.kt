/*
 * Renders a resource-labelled button with a tune icon whose click runs AddWaterAction2 bound to
 * the given LessonScreen.
 */
package app.screens

import androidx.compose.runtime.Composable
import app.measure.dialogs.resourceLabelButton
import ru.mellerex.fat.burner.R

@Composable
private fun ButtonBoxContent(state: LessonScreen) =
    resourceLabelButton(R.string.part_course, R.drawable.ic_tune_black_24dp, false, null, AddWaterAction2(state))
